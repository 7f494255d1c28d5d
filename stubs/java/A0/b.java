// Stand-in for Play services' A0.b: a listing's data (a) and whether it may be stale (b).
package A0;

public class b {
    public final Object a;
    public final boolean b;

    public b(Object data, boolean stale) { a = data; b = stale; }
}
