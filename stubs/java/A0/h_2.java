// Stand-in for Play services' Games API (A0.h_2): c is the saved-games scope, g the API, and
// a(account) the options a games client is made with for that account (one player per device
// here, so the options carry nothing).
package A0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public class h_2 implements o0.b {
    public static final Scope c = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final p_2 g = new p_2(0);

    public static h_2 a(GoogleSignInAccount account) { return new h_2(); }
}
