// Stand-in for UMP's consent form: showing it records the player's consent (status 3) and reports the form
// dismissed on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class zzay implements T0.c {
    final zzj info;

    zzay(zzj info) { this.info = info; }

    public void a(Activity activity, T0.b dismissed) {
        new Handler(Looper.getMainLooper()).post(() -> { info.status = 3; dismissed.a(); });
    }
}
