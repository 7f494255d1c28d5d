// Stand-in for Play services' x0.b: a is the scope games sign-in always asks for.
package x0;

import com.google.android.gms.common.api.Scope;

public class b {
    public static final Scope a = new Scope("https://www.googleapis.com/auth/games_lite");
}
