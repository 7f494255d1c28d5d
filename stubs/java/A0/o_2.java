// Stand-in for Play services' A0.o_2: an opened snapshot (a) or a conflict (b).
package A0;

public class o_2 {
    public final Object a;
    public final Object b;

    public o_2(Object data, Object conflict) { a = data; b = conflict; }
}
