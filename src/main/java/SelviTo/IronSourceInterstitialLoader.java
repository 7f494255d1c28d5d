/*
 * Asks IronSource to load an interstitial when run; only a thrown exception is handled here.
 */
package SelviTo;

import com.ironsource.mediationsdk.IronSource;

class IronSourceInterstitialLoader implements Runnable
{
	final RaptAdServices_Ironsource ironsourceServices;

	IronSourceInterstitialLoader(RaptAdServices_Ironsource services) { ironsourceServices = services; };
		
	  @Override
    public void run() {   
		try
		{
	  IronSource.loadInterstitial();
		} catch (Exception e)
		{
			// Loading failed: reset, retry and clear the result
			ironsourceServices.ResetAd(AdServicesBase.INTERSTITIAL);
			AdServicesBase.mAdResult = "";
		}
}
	
}
