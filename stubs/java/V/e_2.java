// Stand-in for two things named V.e_2: Play Billing's subscription-update params (a, b, c) and the
// logger that Play services' sign-in code uses (m0.f_2.a: a(String), a(String, Object...)).
package V;

import android.util.Log;

public class e_2 {
    public String a;
    public String b;
    public int c;
    private final String tag;

    public e_2() { this("Billing"); }
    public e_2(String tag) { this.tag = tag; }

    public void a(String message) { Log.d(tag, message); }
    public void a(String format, Object... args) { Log.d(tag, args.length == 0 ? format : String.format(format, args)); }
}
