// Stand-in for Play services' call manager (P_2.b): b(kind, call) runs the call (0 read, 1 write;
// both run at once here); a call that throws ends with status 8 and the error's text.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class GoogleApiManager {
    public void b(int kind, BasePendingResult call) {
        try { call.a(); } catch (RuntimeException e) { call.L(new Status(8, e.toString(), null, null)); }
    }
}
