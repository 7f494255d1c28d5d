package SelviTo;

import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;

/**
 * Each instance does one numbered action, so the ad calls can be handed to another thread as a
 * Runnable.
 */
public final class AdShowTask implements Runnable {
    public final int action;
    public final RaptAdServices_Ironsource services;

    public AdShowTask(RaptAdServices_Ironsource raptAdServices, int action) {
        this.action = action;
        this.services = raptAdServices;
    }

    // action: 0 show rewarded video, 1 load interstitial, 2 remove banner,
    // 3 place banner, anything else show interstitial
    @Override
    public final void run() {
        switch (this.action){
            case 0:
                try {
                    IronSource.showRewardedVideo();
                } catch (Exception e) {
                    // A show that throws is treated like a failed show: the slot is reset and the
                    // result is cleared.
                    this.services.ResetAd(0);
                    AdServicesBase.mAdResult = "";
                }
                break;
            case 1:
                try {
                    IronSource.loadInterstitial();
                } catch (Exception e) {
                    this.services.ResetAd(1);
                    AdServicesBase.mAdResult = "";
                }
                break;
            case 2:
                AdServicesBase.mLayout.removeView(this.services.mBanner);
                break;
            case 3:
                // -2 is WRAP_CONTENT for both width and height, and rule 14 is CENTER_HORIZONTAL.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        -2, -2);
                layoutParams.addRule(14);
                if(this.services.mBannerAdPosition == Placement2.BOTTOM){
                    // 80 is Gravity.BOTTOM with rule 12 ALIGN_PARENT_BOTTOM. 48 is Gravity.TOP
                    // with rule 10 ALIGN_PARENT_TOP.
                    AdServicesBase.mLayout.setGravity(80);
                    layoutParams.addRule(12);
                }else{
                    AdServicesBase.mLayout.setGravity(48);
                    layoutParams.addRule(10);
                }
                // A view that already has a parent cannot be added again, so removing it first
                // lets the same banner be moved.
                AdServicesBase.mLayout.removeView(this.services.mBanner);
                AdServicesBase.mLayout.addView(this.services.mBanner, layoutParams);
                break;
            default:
                try {
                    IronSource.showInterstitial();
                } catch (Exception e) {
                    this.services.ResetAd(1);
                }
                break;
        }
    }
}
