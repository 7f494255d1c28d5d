// Stand-in for AdMob's AdView: a real banner View, sized from its AdSize; it has its ad at once, so its unit id and
// requests change nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    AdSize size = AdSize.BANNER;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) { this.size = size; }
    public void setAdUnitId(String id) { }
    public void loadAd(AdRequest request) { }

    @Override
    protected void onMeasure(int w, int h) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * d), (int) (size.height * d));
    }
}
