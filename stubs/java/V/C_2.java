// Stand-in for Play Billing's alternative client (V.C_2); behaves as V.c.
package V;

import android.content.Context;

public class C_2 extends c {
    public C_2(A0.p_2 pending, Context context, m_2 listener, a_2 builder) { super(pending, context, listener, builder); }
    public C_2(A0.p_2 pending, Context context, a_2 builder) { super(pending, context, null, builder); }
}
