// Stand-in for IronSource's IronSource facade: init, then a rewarded video is available (told to the listener set
// then or later); interstitials load and show (opened, succeeded, closed), rewarded videos show (opened, rewarded
// with the default placement's reward, closed, then the next video is available; a user who closes it early, as
// tests set with closeBeforeReward, gets no reward); showing what is not there fails. Listeners are told on the main
// thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.model.j_2;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    static final Placement PLACEMENT = new Placement(new j_2("Virtual Item", 1));
    static volatile boolean videoReady, interstitialReady;
    static volatile LevelPlayRewardedVideoListener rewardedListener;
    static LevelPlayInterstitialListener interstitialListener;
    public static volatile boolean closeBeforeReward;

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static void videoAvailable() {
        post(() -> { videoReady = true; if (rewardedListener != null) rewardedListener.onAdAvailable(new AdInfo()); });
    }

    public static void init(Activity activity, String key) { videoAvailable(); }
    public static void setAdaptersDebug(boolean on) { }
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener l) {
        rewardedListener = l;
        // A video that became available before the listener was set is reported to it too.
        if (videoReady) post(() -> l.onAdAvailable(new AdInfo()));
    }
    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) { interstitialListener = l; }

    public static void showRewardedVideo() {
        final LevelPlayRewardedVideoListener l = rewardedListener;
        final boolean ready = videoReady, early = closeBeforeReward;
        videoReady = false;
        post(() -> {
            if (!ready) { l.onAdShowFailed(new IronSourceError(), null); return; }
            AdInfo info = new AdInfo();
            l.onAdOpened(info);
            if (!early) l.onAdRewarded(PLACEMENT, info);
            l.onAdClosed(info);
            videoAvailable();
        });
    }

    public static void loadInterstitial() {
        post(() -> { interstitialReady = true; interstitialListener.onAdReady(new AdInfo()); });
    }

    public static void showInterstitial() {
        final LevelPlayInterstitialListener l = interstitialListener;
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ready) { l.onAdShowFailed(new IronSourceError(), null); return; }
            AdInfo info = new AdInfo();
            l.onAdOpened(info);
            l.onAdShowSucceeded(info);
            l.onAdClosed(info);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> { if (banner.listener != null) banner.listener.onAdLoaded(new AdInfo()); });
    }
}
