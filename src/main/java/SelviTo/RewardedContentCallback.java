/*
 * Resets the reward slot whether the rewarded ad is dismissed or fails to show; the reward text
 * itself is written by RewardEarnedListener.
 */
package SelviTo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback
{
	final RewardedAdShower shower;
	
	RewardedContentCallback(RewardedAdShower owner) { shower = owner; }

	@Override
	public void onAdDismissedFullScreenContent() 
	{
		shower.admobServices.ResetAd(AdServicesBase.REWARD);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError error) 
	{
		shower.admobServices.ResetAd(AdServicesBase.REWARD);
	}
}
