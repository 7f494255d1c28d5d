/*
 * Runs one ad operation chosen by the action code, using the IronSource SDK, the shared layout and
 * result fields in AdServicesBase, and the banner and ad slots held by the services object.
 * Exceptions from the show and load calls are caught and turned into ResetAd on the matching slot;
 * the banner cases have no such handling.
 */
package SelviTo;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;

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
                    // Resetting the reward slot and emptying mAdResult matches what
                    // RewardedVideoCallback does when showing fails.
                    this.services.ResetAd(AdServicesBase.REWARD);
                    AdServicesBase.mAdResult = "";
                }
                break;
            case 1:
                try {
                    IronSource.loadInterstitial();
                } catch (Exception e) {
                    this.services.ResetAd(AdServicesBase.INTERSTITIAL);
                    AdServicesBase.mAdResult = "";
                }
                break;
            case 2:
                AdServicesBase.mLayout.removeView(this.services.mBanner);
                break;
            case 3:
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Any position other than BOTTOM, including null, puts the banner at the top, and
                // the layout gravity and the alignment rule always name the same edge.
                if(this.services.mBannerAdPosition == BannerPosition.BOTTOM){
                    AdServicesBase.mLayout.setGravity(Gravity.BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }else{
                    AdServicesBase.mLayout.setGravity(Gravity.TOP);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                // Removing first lets placement be repeated, since addView refuses a child that
                // still has a parent, while removing a view that is not there changes nothing.
                AdServicesBase.mLayout.removeView(this.services.mBanner);
                AdServicesBase.mLayout.addView(this.services.mBanner, layoutParams);
                break;
            default:
                try {
                    IronSource.showInterstitial();
                } catch (Exception e) {
                    // Unlike the other two SDK calls, a failed show here leaves mAdResult
                    // untouched.
                    this.services.ResetAd(AdServicesBase.INTERSTITIAL);
                }
                break;
        }
    }
}
