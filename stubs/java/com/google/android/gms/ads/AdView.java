// Stand-in for AdMob's AdView: a real banner View, sized from its AdSize, that takes its unit id and loads requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    AdSize size = AdSize.BANNER;
    String adUnitId;
    AdRequest request;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) { this.size = size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void loadAd(AdRequest request) { this.request = request; }

    @Override
    protected void onMeasure(int w, int h) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * d), (int) (size.height * d));
    }
}
