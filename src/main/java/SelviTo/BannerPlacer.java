/*
 * Places the ironSource banner view, horizontally centred, at the top or bottom of the shared
 * AdServicesBase layout; any position other than BOTTOM puts it at the top.
 */
package SelviTo;

import android.view.Gravity;
import android.widget.RelativeLayout;

class BannerPlacer implements Runnable {

    BannerPlacer(final RaptAdServices_Ironsource services) { ironSource = services; }
    @Override
    public void run() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int rule = RelativeLayout.ALIGN_PARENT_TOP;
        if (ironSource.mBannerAdPosition == BannerPosition.BOTTOM) {
            rule = RelativeLayout.ALIGN_PARENT_BOTTOM;
            AdServicesBase.mLayout.setGravity(Gravity.BOTTOM);
        } else {
            AdServicesBase.mLayout.setGravity(Gravity.TOP);
        }
        params.addRule(rule);
        // Removing first means a repeated run, with the banner already in mLayout, moves it
        // instead of making addView throw for a view that already has a parent.
        AdServicesBase.mLayout.removeView(ironSource.mBanner);
        AdServicesBase.mLayout.addView(ironSource.mBanner, params);
    }


    final RaptAdServices_Ironsource ironSource;
}
