/*
 * Receives both interstitial and banner events from the SDK, and adType tells the two roles apart
 * only when a load fails. Ready and loaded events set the ready flag and clear the loading flag in
 * the services arrays, the interstitial slot for onAdReady and the banner slot for onAdLoaded.
 * Closing or failing to show resets the interstitial slot.
 */
package SelviTo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class InterstitialBannerCallback implements LevelPlayInterstitialListener, LevelPlayBannerListener {
    public final int adType;
    public final RaptAdServices_Ironsource services;

    public InterstitialBannerCallback(RaptAdServices_Ironsource raptAdServices, int adType) {
        this.adType = adType;
        this.services = raptAdServices;
    }

    private final void onInterstitialAvailable(AdInfo adInfo) {
    }

    private final void onInterstitialLoadStarted(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        this.services.ResetAd(AdServicesBase.INTERSTITIAL);
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
    }

    // adType 0 is the interstitial listener, anything else the banner listener
    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        // Both roles report load failures here, so adType picks the response.
        switch (this.adType){
            case 0:
                this.services.ResetAd(AdServicesBase.INTERSTITIAL);
                break;
            default:
                // A failed banner load immediately requests another banner, and nothing here
                // limits or delays these retries.
                this.services.LoadBanner();
                break;
        }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        this.services.mIsAdReady[AdServicesBase.BANNER] = true;
        this.services.mIsAdLoading[AdServicesBase.BANNER] = false;
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // An interstitial becoming ready sets the same pair of flags that
        // RewardedVideoCallback.onAdAvailable sets for the reward slot.
        this.services.mIsAdReady[AdServicesBase.INTERSTITIAL] = true;
        this.services.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        this.services.ResetAd(AdServicesBase.INTERSTITIAL);
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }
}
