// Stand-in for Play Billing's flow ProductDetailsParams (V.d_2): the product details a from the builder.
package V;

public class d_2 {
    public final i_2 a;

    public d_2(H0.e_2 builder) { a = (i_2) builder.e; }
}
