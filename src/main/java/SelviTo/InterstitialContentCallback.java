/*
 * Full-screen callback for a shown interstitial: a normal dismissal and a failure to show are
 * handled alike, both resetting the interstitial slot.
 */
package SelviTo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback
{
	final InterstitialAdShower shower;
	InterstitialContentCallback(InterstitialAdShower owner) { shower=owner; }

	@Override
	public void onAdDismissedFullScreenContent() 
	{
		shower.admobServices.ResetAd(AdServicesBase.INTERSTITIAL);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError error) 
	{
		shower.admobServices.ResetAd(AdServicesBase.INTERSTITIAL);
	}
}
