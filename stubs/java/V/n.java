// Stand-in for Play Billing's product-details query params (V.n): the product list a (V.o_2 items).
package V;

public class n {
    public com.google.android.gms.internal.play_billing.s_2 a;
}
