/*
 * Starts an interstitial load with the stored ad unit ID, handing the result to an
 * InterstitialLoadCallback that holds this runnable.
 */
package SelviTo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadInterstitialRunnable implements Runnable
    {
    public final RaptAdServices_Admob adServices;


    public LoadInterstitialRunnable( RaptAdServices_Admob adServices )
        {
        this.adServices = adServices;
        }

        
    @Override
    public final void run()
        {

		// Create a new ad loading object
		try
			{
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load( AdServicesBase.mActivity, adServices.mInterstitialAdID, adRequest, new InterstitialLoadCallback(this) );
			}

		catch( Exception e )
			{
			AdServicesBase.Out("LoadAd(Interstitial) Exception: " + e );
			// If the load call throws, the loading flag is cleared so the LoadAd retry is not
			// skipped; a call that keeps throwing retries again each time.
			adServices.mIsAdLoading[AdServicesBase.INTERSTITIAL] = false;
			adServices.LoadAd("I");
			}
        }
    }
