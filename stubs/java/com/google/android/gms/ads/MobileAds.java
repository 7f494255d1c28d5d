// Stand-in for AdMob's MobileAds: keeps the request configuration; initialisation completes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration config = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() { return config; }
    public static void setRequestConfiguration(RequestConfiguration c) { config = c; }

    /**
     * Posts completion without any setup work; the real SDK initialises its adapters first.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
