/*
 * Shows the loaded rewarded ad, with RewardedContentCallback handling dismissal and show failure
 * and RewardEarnedListener recording the reward text.
 */
package SelviTo;

class RewardedAdShower implements Runnable 
	{
		final RaptAdServices_Admob admobServices;
		RewardedAdShower(RaptAdServices_Admob services) { admobServices=services; }

		@Override
		public void run() {   
			try
			{
			// Attached before show so that no full-screen event is missed.
			admobServices.mRewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
			admobServices.mRewardedAd.show(AdServicesBase.mActivity, new RewardEarnedListener(this));

			} catch (Exception e)
			{
				// Showing failed: reset, load a new one and clear the result
				admobServices.ResetAd(AdServicesBase.REWARD);
				AdServicesBase.mAdResult = "";
			}
		  }
		
	}
