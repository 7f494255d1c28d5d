package SelviTo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Any exception triggers LoadAd("I"); with the loading flag still set, that call returns without
 * loading.
 */
class InterstitialAdLoader implements Runnable
{
	final RaptAdServices_Admob admobServices;
	InterstitialAdLoader(RaptAdServices_Admob adr) { admobServices=adr; }

	@Override
	public void run() {   
		 
		 try
		 {
		  AdRequest adRequest = new AdRequest.Builder().build();
		 
		  InterstitialAd mInterstitialAd = admobServices.mInterstitialAd;
		  InterstitialAd.load(RaptAdServices2.mActivity, admobServices.mInterstitialAdID, adRequest, 
				  new InterstitialLoadListener(this));
	  
		 } catch (Exception e)
		 {
			RaptAdServices2.Out("LoadAd(Interstitial) Exception: "+e);
		 	admobServices.LoadAd("I");
		 }
	}
}
