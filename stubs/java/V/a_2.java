// Stand-in for Play Billing's client builder (V.a_2): purchases listener c, pending-purchases option a.
package V;

import android.content.Context;

public class a_2 {
    public m_2 c;
    public A0.p_2 a;

    public a_2(Context context) { }

    /** Whether the alternative client (C_2) is wanted; this stand-in has no such option set. */
    public boolean a() { return false; }
}
