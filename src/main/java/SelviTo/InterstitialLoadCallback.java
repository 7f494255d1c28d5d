/*
 * Receives the result of an interstitial load and records it in the Admob services object: success
 * stores the ad and marks the slot ready, while an error or a null ad clears the stored ad and
 * starts a fresh load.
 */
package SelviTo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
	{
	// For loading an interstitial ad.
	public final LoadInterstitialRunnable owner;


	public InterstitialLoadCallback( LoadInterstitialRunnable owner )
		{
		this.owner = owner;
		}


	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError)
		{
		AdServicesBase.Out("Interstitial Ad Load Error: " + loadAdError.toString() );
		RaptAdServices_Admob adServices = owner.adServices;
		adServices.mInterstitialAd = null;
		// The loading flag must be cleared first, since LoadAd returns at once while the slot is
		// marked as loading; the retry starts immediately, with no delay or limit on attempts.
		adServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
		adServices.LoadAd("I");
		}


	@Override
	public final void onAdLoaded( InterstitialAd ad )
		{
		if( ad == null )
			{
			AdServicesBase.Out("Interstitial Ad NULL Error" );
			RaptAdServices_Admob adServices = owner.adServices;
			adServices.mInterstitialAd = null;
			adServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
			adServices.LoadAd("I");
			}
		else 
			{
			RaptAdServices_Admob adServices = owner.adServices;
			adServices.mInterstitialAd = ad;
			// Ready is set before loading is cleared, so any LoadAd call in between still returns
			// without starting a second load.
			adServices.mIsAdReady[AdServicesBase.INTERSTITIAL] = true;
			adServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
			}
		}
	}
