// Stand-in for IronSource's IronSourceBannerLayout: a real banner View of its ISBannerSize with its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.View;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * A bare View here, unlike IronSource's banner layout, a FrameLayout hosting the ad.
 */
public class IronSourceBannerLayout extends View {
    final ISBannerSize size;
    LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) { super(activity); this.size = size; }

    public void setLevelPlayBannerListener(LevelPlayBannerListener l) { listener = l; }

    @Override
    protected void onMeasure(int w, int h) {
        float d = getResources().getDisplayMetrics().density;
        int width = size.width < 0 ? getDefaultSize(0, w) : (int) (size.width * d);
        setMeasuredDimension(width, (int) (size.height * d));
    }
}
