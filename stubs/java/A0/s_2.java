// Stand-in for Play services' A0.s_2: the call that gives the achievements screen's Intent (with
// the ids unlocked so far in the extra "unlocked").
package A0;

import android.content.Intent;

import com.google.android.gms.common.api.internal.TaskApiCall;

import java.util.ArrayList;

public class s_2 extends TaskApiCall {
    @Override
    public Object a(o0.h_2 client) {
        ArrayList<String> ids;
        synchronized (a_2.class) { ids = new ArrayList<>(a_2.f(client.d)); }
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").putStringArrayListExtra("unlocked", ids);
    }
}
