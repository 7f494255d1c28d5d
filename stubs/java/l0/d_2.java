// Stand-in for Play services' sign-in result: status (a) and account (b, null when it failed).
package l0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class d_2 implements Result {
    public final Status a;
    public final GoogleSignInAccount b;

    public d_2(GoogleSignInAccount account, Status status) { b = account; a = status; }
    @Override public Status getStatus() { return a; }
}
