// Stand-in for Play services' A0.u_2: the call that sets the view games popups show over. No popups
// are shown here; the call ends with no value.
package A0;

import android.view.View;

import com.google.android.gms.common.api.internal.TaskApiCall;

public class u_2 extends TaskApiCall {
    public u_2(View view) {}

    @Override public Object a(o0.h_2 client) { return null; }
}
