// Stand-in for Play Billing's query product (V.o_2): product id a and type b, from the builder's e and f.
package V;

public class o_2 {
    public final String a;
    public final String b;

    public o_2(H0.e_2 builder) { a = (String) builder.e; b = (String) builder.f; }
}
