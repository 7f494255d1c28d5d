/*
 * Prepares Admob when run. In family mode it first applies a child-directed, G-rated request
 * configuration, then starts MobileAds with AdmobStartListener, which issues the first load
 * requests. If a banner unit ID is configured, it builds the banner view and marks the banner slot
 * ready at once.
 */
package SelviTo;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

class AdmobInitializer implements Runnable
{
	final RaptAdServices_Admob admobServices;
	AdmobInitializer(RaptAdServices_Admob services) {admobServices=services; }

    @Override
    public void run() {
        // Set before initialize, so the restricted configuration is in place before any request is
        // made.
        if(AdServicesBase.mFamily)
        {
	        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
	  	    .toBuilder()
	  	    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
	  	    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
	  	    .build();
	    			    
	        MobileAds.setRequestConfiguration(requestConfiguration);
        }
        
        MobileAds.initialize(AdServicesBase.mActivity, new AdmobStartListener(this));
        
        // A missing string, or one starting with REPLACE or NULL, comes back empty and leaves
        // mBanner unset.
        String szBannerVal = RaptAdServices2.GetAdValue("MyAdmobBanner");
        if(szBannerVal.length() > 0)
        {
        	admobServices.mBanner = new AdView(AdServicesBase.mActivity);
        	admobServices.mBanner.setAdSize(AdSize.BANNER);
        	admobServices.mBanner.setAdUnitId(szBannerVal);
        	admobServices.mIsAdLoading[AdServicesBase.BANNER] = false;
        	admobServices.mIsAdReady[AdServicesBase.BANNER] = true;
        }
    }
}
