// Stand-in for Play Billing's flow ProductDetailsParams (V.d_2): details a and offer token b from the builder.
package V;

public class d_2 {
    public final i_2 a;
    public final String b;

    public d_2(H0.e_2 builder) { a = (i_2) builder.e; b = (String) builder.f; }
}
