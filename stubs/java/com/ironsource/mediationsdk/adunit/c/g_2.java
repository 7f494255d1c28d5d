// Stand-in for IronSource's native-ad controller (compile level, AdTaskRunnable kind 3).
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public interface g_2 {
    void a(LevelPlayNativeAd ad);
    void a(Placement placement);
}
