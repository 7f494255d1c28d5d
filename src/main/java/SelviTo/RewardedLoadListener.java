/*
 * Receives rewarded-ad load results: success stores the ad and marks the reward slot ready and no
 * longer loading; an error or a null ad drops the stored ad, clears the loading flag and retries
 * with LoadAd("R").
 */
package SelviTo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadListener extends RewardedAdLoadCallback
{
	final RewardedAdLoader loader;
	 
	RewardedLoadListener(RewardedAdLoader owner) { loader = owner; }
	
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) 
	{
	    // Handle the error.
	    RaptAdServices2.Out("Reward Ad Load Error: "+loadAdError.toString());
	    loader.admobServices.mRewardedAd = null;
	    // Cleared before the retry, since LoadAd skips a type still flagged as loading.
	    loader.admobServices.mIsAdLoading[AdServicesBase.REWARD] = false;
	    loader.admobServices.LoadAd("R");
	}

	@Override
	public void onAdLoaded(RewardedAd ad) 
	{
		if(ad == null) 
		{
			RaptAdServices2.Out("Reward Ad NULL Error");
		    loader.admobServices.mRewardedAd = null;
		    loader.admobServices.mIsAdLoading[AdServicesBase.REWARD] = false;
		    loader.admobServices.LoadAd("R");
		} else
		{
		    loader.admobServices.mRewardedAd = ad;
		    loader.admobServices.mIsAdReady[AdServicesBase.REWARD] = true;
		    loader.admobServices.mIsAdLoading[AdServicesBase.REWARD] = false;
		}
	}
}
