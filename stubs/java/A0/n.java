// Stand-in for Play services' players client (A0.n).
package A0;

import android.app.Activity;

public class n extends o0.h_2 {
    public n(Activity activity, h_2 options) { super(activity, options); }
}
