/*
 * Receives interstitial load results: on success it stores the ad and marks the slot ready and no
 * longer loading; on an error or a null ad it drops any stored ad, clears the loading flag and
 * calls LoadAd("I") to try again.
 */
package SelviTo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadListener extends InterstitialAdLoadCallback
{
	final InterstitialAdLoader loader;
	 
	InterstitialLoadListener(InterstitialAdLoader owner) { loader = owner; }
	
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) 
	{
	    // Handle the error.
	    RaptAdServices2.Out("Interstitial Ad Load Error: "+loadAdError.toString());
	    loader.admobServices.mInterstitialAd = null;
	    // Must come before LoadAd, which returns early while loading is still flagged.
	    loader.admobServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
	    loader.admobServices.LoadAd("I");
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) 
	{
		if(ad == null) 
		{
			RaptAdServices2.Out("Interstitial Ad NULL Error");
			loader.admobServices.mInterstitialAd = null;
			loader.admobServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
			loader.admobServices.LoadAd("I");
		} else
		{
			loader.admobServices.mInterstitialAd = ad;
			loader.admobServices.mIsAdReady[AdServicesBase.INTERSTITIAL] = true;
			loader.admobServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
		}
	}
	
}
