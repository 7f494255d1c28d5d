// Stand-in for Play Billing's product offer details: offer token a.
package V;

public class h_2 {
    public final String a;

    public h_2(String token) { a = token; }
}
