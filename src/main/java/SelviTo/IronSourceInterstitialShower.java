/*
 * Calls IronSource.showInterstitial when run, catching any exception so the running thread does
 * not fail.
 */
package SelviTo;

import com.ironsource.mediationsdk.IronSource;

class IronSourceInterstitialShower implements Runnable
{
	final RaptAdServices_Ironsource ironsourceServices;
	IronSourceInterstitialShower(RaptAdServices_Ironsource services) { ironsourceServices = services; }
	
  @Override
    public void run() {   
		try
		{
	IronSource.showInterstitial();
		} catch (Exception e)
		{
			// Showing failed: reset and load a new one
			ironsourceServices.ResetAd(AdServicesBase.INTERSTITIAL);
		}
    }
	
	
}
