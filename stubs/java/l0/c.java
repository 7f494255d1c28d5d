// Stand-in for Play services' sign-in client (l0.c): d() is how sign-in can run here: 2 when Play
// services are available, 3 (no implementation) when not; n converts its results to accounts.
package l0;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class c extends o0.h_2 {
    public static final a_2 n = new a_2();

    public c(Context context, GoogleSignInOptions options) { super(context, options); }

    public int d() { return n0.e_2.d.c(d, n0.f_2.a) == 0 ? 2 : 3; }
}
