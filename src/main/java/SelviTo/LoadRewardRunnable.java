/*
 * Starts a rewarded ad load with the stored ad unit ID, handing the result to a RewardLoadCallback
 * that holds this runnable.
 */
package SelviTo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class LoadRewardRunnable implements Runnable
    {
    public final RaptAdServices_Admob adServices;


    public LoadRewardRunnable( RaptAdServices_Admob adServices )
        {
        this.adServices = adServices;
        }

        
    @Override
    public final void run()
        {
		// Create an instance of the callback object...
		try
			{
			AdRequest adRequest = new AdRequest.Builder().build();
			RewardedAd.load( AdServicesBase.mActivity, adServices.mRewardedAdID, adRequest, new RewardLoadCallback(this) );
			}

		catch( Exception e )
			{
			AdServicesBase.Out("LoadAd(Reward) Exception: " + e );
			// The loading flag must be cleared before LoadAd, or the retry would return at once; a
			// call that keeps throwing keeps retrying.
			adServices.mIsAdLoading[AdServicesBase.REWARD] = false;
			adServices.LoadAd("R");
			}
        }
    }
