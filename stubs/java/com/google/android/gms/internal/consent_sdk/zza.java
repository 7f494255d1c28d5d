// Stand-in for UMP's per-app entry point: one consent information (zzj) per app, and the form loader (zzb).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import consent.ConsentInformation;

public final class zza {
    private static zza instance;
    final zzj info = new zzj();

    public static synchronized zza a(Context context) {
        if (instance == null) instance = new zza();
        return instance;
    }

    public ConsentInformation b() { return info; }
    public zzb c() { return new zzb(info); }
}
