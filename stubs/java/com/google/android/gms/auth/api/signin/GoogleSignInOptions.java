// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for (scopes b_3, account c,
// id token d, server auth e / f, server client id g, hosted domain h, extensions i, log session j).
// l is the default games sign-in; m, n, o are the id-token and the two games scopes.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GoogleSignInOptions implements o0.b {
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final GoogleSignInOptions l = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(o)), null,
            false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> b_3;
    public final Account c;
    public final boolean d, e, f;
    public final String g, h, j;
    public final ArrayList<Object> i;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuth,
            boolean forceCode, String serverClientId, String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        b_3 = new ArrayList<>(scopes); c = account; d = idToken; e = serverAuth; f = forceCode;
        g = serverClientId; h = hostedDomain; i = new ArrayList<>(extensions.values()); j = logSessionId;
    }

    /** The extensions keyed by their place in the list. */
    public static HashMap<Integer, Object> Y(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) for (Object x : extensions) map.put(map.size(), x);
        return map;
    }

    public ArrayList<Scope> W() { return new ArrayList<>(b_3); }
}
