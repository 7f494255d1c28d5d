// Stand-in for H0.e_2, a small holder of two values e and f whose kind a says what it holds: as the
// billing code uses it, 9 builds a query product (id, type), 8 a flow product (details, offer token),
// 0 is the product-details answer (details list, result).
package H0;

public class e_2 {
    public final int a;
    public Object e;
    public Object f;

    public e_2(int kind) { a = kind; }
}
