// Stand-in for Play services' sign-in store of this app (l(context)): the stored account (b_3) and
// the options it was signed in with (c). This device has one player signed in to Play Games, so
// the store starts with that player's account (basic scopes only); sign-out clears it.
package m0;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

public class j_2 {
    private static final WeakHashMap<Context, j_2> stores = new WeakHashMap<>();

    public GoogleSignInAccount b_3 = new GoogleSignInAccount(Arrays.asList(new Scope("profile"), new Scope("email")), 0);
    public GoogleSignInOptions c;

    public static synchronized j_2 l(Context context) { return stores.computeIfAbsent(context.getApplicationContext(), k -> new j_2()); }

    /** Signs the device's player in with these scopes (added to what it holds) for an hour, and stores it. */
    public synchronized GoogleSignInAccount a(Collection<Scope> scopes, GoogleSignInOptions options) {
        LinkedHashSet<Scope> granted = new LinkedHashSet<>(b_3 == null ? scopes : b_3.j);
        granted.addAll(scopes);
        b_3 = new GoogleSignInAccount(granted, System.currentTimeMillis() / 1000L + 3600);
        c = options;
        return b_3;
    }
}
