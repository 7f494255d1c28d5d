/*
 * Requests an interstitial for the configured unit ID with a fresh AdRequest, leaving the outcome
 * to InterstitialLoadListener.
 */
package SelviTo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Any exception clears the loading flag and triggers LoadAd("I"), which requests again.
 */
class InterstitialAdLoader implements Runnable
{
	final RaptAdServices_Admob admobServices;
	InterstitialAdLoader(RaptAdServices_Admob services) { admobServices=services; }

	@Override
	public void run() {   
		 
		 try
		 {
		  AdRequest adRequest = new AdRequest.Builder().build();
		 
		  InterstitialAd.load(AdServicesBase.mActivity, admobServices.mInterstitialAdID, adRequest, 
				  new InterstitialLoadListener(this));
	  
		 } catch (Exception e)
		 {
			RaptAdServices2.Out("LoadAd(Interstitial) Exception: "+e);
			// Cleared before the retry because LoadAd returns early while the loading flag is set;
			// without this the retry would do nothing.
			admobServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
		 	admobServices.LoadAd("I");
		 }
	}
}
