// Stand-in for Play Billing's BillingClient (V.b): acknowledge, consume, launch flow, product details.
package V;

import android.app.Activity;

public abstract class b {
    public abstract void a(C.a_2 params, l_2 listener);
    public abstract void b(C.a_2 params, l_2 listener);
    public abstract void c(Activity activity, f_2 params);
    public abstract void d(n params, l_2 listener);
}
