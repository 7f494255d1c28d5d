// Stand-in for AdMob's InterstitialAd: a load always fills (answered on the main thread); an ad shows once
// (opened, then dismissed); showing it again fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    FullScreenContentCallback callback;
    boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }

    public void show(Activity activity) {
        final FullScreenContentCallback cb = callback;
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) { cb.onAdFailedToShowFullScreenContent(new AdError()); return; }
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
