// Stand-in for IronSource's LevelPlayNativeAd fields that AdTaskRunnable kind 3 reads (compile level): placement
// name a, placement b_3, listener c, controller d, load-started flag g.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.c.g_2;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b_3;
    public LevelPlayNativeAdListener c;
    public g_2 d;
    public AtomicBoolean g;
}
