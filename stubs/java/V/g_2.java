// Stand-in for Play Billing's result (V.g_2): response code b (0 = OK) and a debug message a.
package V;

public class g_2 {
    public final String a;
    public final int b;

    public g_2(int code, String message) { b = code; a = message; }

    @Override
    public String toString() { return "Response Code: " + b + ", Debug Message: " + a; }
}
