package SelviTo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Slot 0 of the ready and loading arrays belongs to the rewarded video. Every outcome except
 * availability and opening ends in ResetAd(REWARD), which also marks the ad dismissed; a close
 * before the reward leaves the result empty.
 */
public final class RewardedVideoCallback implements LevelPlayRewardedVideoListener {
    public final RaptAdServices_Ironsource services;

    public RewardedVideoCallback(RaptAdServices_Ironsource raptAdServices) {
        this.services = raptAdServices;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
        this.services.mIsAdReady[AdServicesBase.REWARD] = true;
        this.services.mIsAdLoading[AdServicesBase.REWARD] = false;
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        this.services.ResetAd(AdServicesBase.REWARD);
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        AdServicesBase.mIsAdDismissed = true;
        // The result takes the form reward name, colon, amount, e.g. a reward "coins" of 50 gives
        // "coins:50".
        AdServicesBase.mAdResult = placement.getRewardName() + ":" + placement.getRewardAmount();
        this.services.ResetAd(AdServicesBase.REWARD);
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        AdServicesBase.mIsAdDismissed = true;
        // An empty result together with the dismissed flag marks a video that closed without a
        // reward.
        AdServicesBase.mAdResult = "";
        this.services.ResetAd(AdServicesBase.REWARD);
    }

    @Override
    public final void onAdUnavailable() {
        this.services.ResetAd(AdServicesBase.REWARD);
    }
}
