// Stand-in for Play services' sign-in helpers: a is the sign-in logger; a(context, options) makes
// the sign-in intent (the scopes asked for in the extra "scopes"); b(context) signs out (clears the
// stored account); c(context, intent) is the sign-in screen's answer to that intent: the device's
// player signs in, and the result carries the extras onActivityResult reads.
package m0;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class f_2 {
    public static final V.e_2 a = new V.e_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope s : options.b_3) scopes.add(s.b);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName())
                .putStringArrayListExtra("scopes", scopes);
    }

    public static void b(Context context) {
        j_2 store = j_2.l(context);
        synchronized (store) { store.b_3 = null; store.c = null; }
    }

    public static Intent c(Context context, Intent signInIntent) {
        ArrayList<Scope> scopes = new ArrayList<>();
        for (String s : signInIntent.getStringArrayListExtra("scopes")) scopes.add(new Scope(s));
        return new Intent().putExtra("googleSignInAccount", j_2.l(context).a(scopes, null)).putExtra("googleSignInStatus", Status.e);
    }
}
