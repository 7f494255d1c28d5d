// Stand-in for H0.e_2, a small holder of two values e and f. As the billing code uses it, the kind
// it is made with says what it holds (the stand-in needn't keep it): 9 a query product (id, type),
// 8 a flow product (details, offer token), 0 the product-details answer (details list in e).
package H0;

public class e_2 {
    public Object e;
    public Object f;

    public e_2(int kind) { }
}
