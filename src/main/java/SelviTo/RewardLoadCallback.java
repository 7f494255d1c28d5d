/*
 * Receives the result of a rewarded ad load and records it in the Admob services object: success
 * stores the ad and marks the slot ready, while an error or a null ad clears the stored ad and
 * starts a fresh load.
 */
package SelviTo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadCallback extends RewardedAdLoadCallback
	{
	// For loading a reward ad.
	public final LoadRewardRunnable owner;


	public RewardLoadCallback( LoadRewardRunnable owner )
		{
		this.owner = owner;
		}


	@Override
	public final void onAdFailedToLoad( LoadAdError loadAdError )
		{
		AdServicesBase.Out("Reward Ad Load Error: " + loadAdError.toString() );
		RaptAdServices_Admob adServices = owner.adServices;
		adServices.mRewardedAd = null;
		// The loading flag must be cleared first, since LoadAd returns at once while the slot is
		// marked as loading; the retry starts immediately, with no delay or limit.
		adServices.mIsAdLoading[AdServicesBase.REWARD] = false;
		adServices.LoadAd("R");
		}


	@Override
	public final void onAdLoaded( RewardedAd ad )
		{
		if( ad == null )
			{
			AdServicesBase.Out("Reward Ad NULL Error" );
			RaptAdServices_Admob adServices = owner.adServices;
			adServices.mRewardedAd = null;
			adServices.mIsAdLoading[AdServicesBase.REWARD] = false;
			adServices.LoadAd("R");
			}
		else 
			{
			RaptAdServices_Admob adServices = owner.adServices;
			adServices.mRewardedAd = ad;
			// Ready is set before loading is cleared, so any LoadAd call in between still returns
			// without starting a second load.
			adServices.mIsAdReady[AdServicesBase.REWARD] = true;
			adServices.mIsAdLoading[AdServicesBase.REWARD] = false;
			}
		}
	}
