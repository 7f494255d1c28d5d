// Stand-in for IronSource's LevelPlayNativeAdListener (compile level, AdTaskRunnable kind 3).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayNativeAdListener {
    void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
}
