package SelviTo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Only the close, reward, show failure, availability and unavailability callbacks change state;
 * the others are deliberately empty.
 */
class IronSourceRewardListener implements LevelPlayRewardedVideoListener
{
	final RaptAdServices_Ironsource ironsourceServices;
	IronSourceRewardListener(RaptAdServices_Ironsource services) { ironsourceServices = services; }
    /** Invoked when the RewardedVideo ad view has opened. */
    @Override
    public void onAdOpened(AdInfo adInfo){}

        /**
         * Invoked when the RewardedVideo ad view is about to be closed.
         */
     @Override
    public void onAdClosed(AdInfo adInfo){ ironsourceServices.ResetAd(AdServicesBase.REWARD); }

     @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo){
         // The result is set before ResetAd; ResetAd does not touch mAdResult, so the reward stays
         // readable after the reset.
         AdServicesBase.mIsAdDismissed = true;
         AdServicesBase.mAdResult = placement.getRewardName()+":"+placement.getRewardAmount();
         ironsourceServices.ResetAd(AdServicesBase.REWARD);
    }

     @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo){
         AdServicesBase.mIsAdDismissed = true;
         AdServicesBase.mAdResult = "";
         // ResetAd also marks the ad dismissed and starts a new load.
         ironsourceServices.ResetAd(AdServicesBase.REWARD);
    }

      @Override
    public void onAdClicked(Placement placement, AdInfo adInfo){}

      @Override
    public void onAdAvailable(AdInfo adInfo) {
    	  // Ready is set when the SDK reports availability rather than when the load request
    	  // completes.
    	  ironsourceServices.mIsAdReady[AdServicesBase.REWARD] = true;
          ironsourceServices.mIsAdLoading[AdServicesBase.REWARD] = false;

      }

      /** Invoked when no ads are available to be displayed for the RewardedVideo ad format. */
      @Override
    public void onAdUnavailable() {
    	  // Clears both flags and requests again through LoadAd.
    	  ironsourceServices.ResetAd(AdServicesBase.REWARD);
      }
}
