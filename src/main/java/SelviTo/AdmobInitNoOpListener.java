/*
 * Completion callback for MobileAds initialization that ignores the reported status; its
 * constructor accepts the calling banner shower but keeps nothing.
 */
package SelviTo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdmobInitNoOpListener implements OnInitializationCompleteListener 
{
	AdmobInitNoOpListener(AdmobBannerShower owner) {}
 @Override
 public void onInitializationComplete(InitializationStatus status) {}
}
