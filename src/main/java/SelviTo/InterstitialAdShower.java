/*
 * Shows the loaded interstitial over the activity, first attaching InterstitialContentCallback so
 * that dismissal or a show failure resets the interstitial slot.
 */
package SelviTo;

class InterstitialAdShower implements Runnable
{
	final RaptAdServices_Admob admobServices;
	InterstitialAdShower(RaptAdServices_Admob services) { admobServices=services; }

	@Override
	public void run() {   
		try
		{
		admobServices.mInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
		admobServices.mInterstitialAd.show(AdServicesBase.mActivity);
		} catch (Exception e)
		{
			// Showing failed: reset and load a new one
			admobServices.ResetAd(AdServicesBase.INTERSTITIAL);
		}
	  }
}
