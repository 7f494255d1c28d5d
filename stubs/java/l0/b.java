// Stand-in for Play services' l0.b: a(activity, options) makes a sign-in client.
package l0;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b {
    public static c a(Activity activity, GoogleSignInOptions options) { return new c(activity, options); }
}
