/*
 * Marks the Admob services started once MobileAds initialization completes, then posts a kind 0
 * ProgressBarRunnable to the UI thread, which begins the first ad loads.
 */
package SelviTo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class StartedInitListener implements OnInitializationCompleteListener
    {
    public final RaptAdServices_Admob adServices;


    public StartedInitListener( RaptAdServices_Admob adServices )
        {
        this.adServices = adServices;
        }

        
    @Override
    public final void onInitializationComplete( InitializationStatus initializationStatus )
        {
        // Set before the loads are posted, so the flag is already true when they run.
        adServices.mStarted = true;
        AdServicesBase.Out( "Ads Started:" + initializationStatus + "  Mode:" + AdServicesBase.mFamily );

        // Now start the ads loading on the UI thread.
        AdServicesBase.mActivity.runOnUiThread( new ProgressBarRunnable(this,0) );
        }
}
