// Stand-in for Play services' A0.p_2: a result converter of one kind (a). Kind 25 (sign-out) gives
// no value; the others give the call's result itself. RaptBillingServices also passes
// new A0.p_2(16) as the billing builder's pending-purchases option.
package A0;

import com.google.android.gms.common.api.Result;

public class p_2 implements B0.a {
    public final int a;

    public p_2(int kind) { a = kind; }

    @Override public Object a(Result result) { return a == 25 ? null : result; }
}
