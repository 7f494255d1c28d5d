// Stand-in for UMP's consent form loader: loads the form for the consent information, on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class zzb {
    final zzj info;

    zzb(zzj info) { this.info = info; }

    public void b(T0.k_2 success, T0.j_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> success.a(new zzay(info)));
    }
}
