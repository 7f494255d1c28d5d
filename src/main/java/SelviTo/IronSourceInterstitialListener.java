/*
 * Turns IronSource interstitial events into slot state: a ready ad sets the ready flag and clears
 * loading, while a load failure, a show failure or the ad closing resets the interstitial slot.
 * Open, show-success and click events are ignored.
 */
package SelviTo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

class IronSourceInterstitialListener implements LevelPlayInterstitialListener
{
	final RaptAdServices_Ironsource ironsourceServices;
	IronSourceInterstitialListener(RaptAdServices_Ironsource services) { ironsourceServices = services; }

	 @Override
     public void  onAdLoadFailed(IronSourceError ironSourceError) {
    	 // A failed load is reset the same way as a close, so both paths recover identically.
    	 ironsourceServices.ResetAd(AdServicesBase.INTERSTITIAL);
     }

	 @Override
     public void  onAdReady(AdInfo adInfo) {
    	  ironsourceServices.mIsAdReady[AdServicesBase.INTERSTITIAL] = true;
          ironsourceServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
     }

     @Override
     public void  onAdOpened(AdInfo adInfo) {}

     @Override
     public void  onAdShowSucceeded(AdInfo adInfo) {}

     @Override
     public void  onAdShowFailed(IronSourceError ironSourceError,AdInfo adInfo){
         ironsourceServices.ResetAd(AdServicesBase.INTERSTITIAL);
     }

     @Override
     public void  onAdClicked(AdInfo adInfo) {}

     @Override
     public void  onAdClosed(AdInfo adInfo) {
         ironsourceServices.ResetAd(AdServicesBase.INTERSTITIAL);
     }
	
}
