package SelviTo;

import com.ironsource.mediationsdk.IronSource;

/**
 * A show exception resets the state and clears any pending reward result.
 */
class IronSourceRewardShower implements Runnable
{
	final RaptAdServices_Ironsource ironsourceServices;
	IronSourceRewardShower(RaptAdServices_Ironsource services) { ironsourceServices = services; }
	 
	@Override
    public void run() {   
		try
		{
			IronSource.showRewardedVideo();
		} catch (Exception e)
		{
			// Showing failed: reset, load a new one and clear the result
			ironsourceServices.ResetAd(AdServicesBase.REWARD);
			AdServicesBase.mAdResult = "";
		}
		
    }
}
