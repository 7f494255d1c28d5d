// Stand-in for Play services' games client (A0.i_2), used to set where popups show (A0.u_2).
package A0;

import android.app.Activity;

public class i_2 extends o0.h_2 {
    public i_2(Activity activity, h_2 options) { super(activity, options); }
}
