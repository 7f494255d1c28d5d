// Stand-in for AdMob's RewardedAd: a load always fills (answered on the main thread) with an ad whose reward is
// 10 coins; an ad shows once (opened, reward earned, dismissed); showing it again fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    final RewardItem reward = new RewardItem("coins", 10);
    FullScreenContentCallback callback;
    boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        final FullScreenContentCallback cb = callback;
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) { cb.onAdFailedToShowFullScreenContent(new AdError()); return; }
            cb.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(reward);
            cb.onAdDismissedFullScreenContent();
        });
    }
}
