package SelviTo;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads the banner and attaches it at the top or bottom; any position other than BOTTOM places it
 * at the top.
 */
class AdmobBannerShower implements Runnable
{
	final RaptAdServices_Admob admobServices;
	AdmobBannerShower(RaptAdServices_Admob services) {admobServices=services; }

	@Override
	public void run() {   
		
		 // Start the MobileAds SDK with a no-op OnInitializationCompleteListener.
		    MobileAds.initialize(AdServicesBase.mActivity, new AdmobInitNoOpListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();

		
		 admobServices.mBanner.loadAd(adRequest);

		// Add the AdView to the layout, centered at the top or bottom.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		
		int pos = RelativeLayout.ALIGN_PARENT_TOP;
		if(admobServices.mBannerAdPosition == BannerPosition.BOTTOM)
		{
			AdServicesBase.mLayout.setGravity(Gravity.BOTTOM);
			pos = RelativeLayout.ALIGN_PARENT_BOTTOM;
		}
		else
			AdServicesBase.mLayout.setGravity(Gravity.TOP);
		
		params.addRule(pos);
		  
		  // first remove the banner from the layout before we add/move it
		  	AdServicesBase.mLayout.removeView(admobServices.mBanner);
		    AdServicesBase.mLayout.addView(admobServices.mBanner, params);
	}
}
