// Stand-in for Play services' A0.b: a listing's data (a).
package A0;

public class b {
    public final Object a;

    public b(Object data) { a = data; }
}
