package SelviTo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Any exception from the request triggers another LoadAd("R").
 */
class RewardedAdLoader implements Runnable
{
	final RaptAdServices_Admob admobServices;
	RewardedAdLoader(RaptAdServices_Admob services) { admobServices=services; }

	@Override
	public void run() {   
		 
		 try
		 {
		  AdRequest adRequest = new AdRequest.Builder().build();
		 
		  RewardedAd.load(AdServicesBase.mActivity, admobServices.mRewardedAdID, adRequest, 
				  new RewardedLoadListener(this));
	  
		 } catch (Exception e)
		 {
			RaptAdServices2.Out("LoadAd(Reward) Exception: "+e);
		 	// LoadAd returns early while mIsAdLoading is still set, so it is cleared before the retry.
		 	admobServices.mIsAdLoading[AdServicesBase.REWARD] = false;
		 	admobServices.LoadAd("R");
		 }
	}
	
}
