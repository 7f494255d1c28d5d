// Stand-in for Play Billing's BillingFlowParams (V.f_2): e holds the V.d_2 product params.
package V;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public e_2 d;
    public com.google.android.gms.internal.play_billing.s_2 e;
    public ArrayList f;
    public boolean g;
}
