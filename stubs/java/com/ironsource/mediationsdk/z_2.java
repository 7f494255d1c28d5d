// Stand-in for IronSource's mediation manager as AdTaskRunnable kind 3 reads it (compile level): no native-ad
// controller and no placement configurations.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.c.g_2;
import com.ironsource.mediationsdk.model.i_2;

public final class z_2 {
    private static final z_2 INSTANCE = new z_2();
    public final Config f = new Config();

    public static z_2 a() { return INSTANCE; }
    public g_2 b() { return null; }

    public static final class Config { public final Configurations c = new Configurations(); }
    public static final class Configurations { public i_2 a; }
}
