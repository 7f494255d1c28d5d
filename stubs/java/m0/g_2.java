// Stand-in for Play services' silent sign-in call: succeeds with the stored account given the
// scopes asked for (and stores the options), or fails with status 4 (sign-in required) when the
// store holds no account, as after a sign-out.
package m0;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.P_2;

public class g_2 extends BasePendingResult {
    final Context context;
    final GoogleSignInOptions options;

    public g_2(P_2 client, Context context, GoogleSignInOptions options) { super(client); this.context = context; this.options = options; }

    @Override
    protected void a() {
        j_2 store = j_2.l(context);
        synchronized (store) {
            if (store.b_3 == null) L(new l0.d_2(null, new Status(4, "Sign in required", null, null)));
            else L(new l0.d_2(store.a(options.b_3, options), Status.e));
        }
    }
}
