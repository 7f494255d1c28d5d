/*
 * On MobileAds start-up completion, marks the Admob services as started, logs the status and
 * family mode, and requests a rewarded ad; with preloading on it also requests an interstitial and
 * a banner.
 */
package SelviTo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdmobStartListener implements OnInitializationCompleteListener 
{
	final AdmobInitializer initializer;   
	AdmobStartListener(AdmobInitializer owner) {initializer = owner; }

    @Override
    public void onInitializationComplete(InitializationStatus status) 
    {
        initializer.admobServices.mStarted = true;
        RaptAdServices2.Out("Ads Started:"+status+"  Mode:"+AdServicesBase.mFamily);
        initializer.admobServices.LoadAd("R");
        if(AdServicesBase.mPreLoad)
        {
        	initializer.admobServices.LoadAd("I");
        	initializer.admobServices.LoadAd("B");
        }
    }
}
