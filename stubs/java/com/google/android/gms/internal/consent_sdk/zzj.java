// Stand-in for UMP's consent information. This device is where consent is not required: an update sets the
// status to 1 (not required) and answers on the main thread; ads may be requested at status 1 or 3 (obtained);
// a form is there only at status 2 (required).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInformation;
import consent.ConsentRequest;

public final class zzj implements ConsentInformation {
    volatile int status;

    public boolean a() { return status == 1 || status == 3; }
    public int b() { return status; }
    public boolean c() { return status == 2; }

    public void d(Activity activity, ConsentRequest request, T0.e_2 success, T0.d_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> { status = 1; success.c(); });
    }
}
