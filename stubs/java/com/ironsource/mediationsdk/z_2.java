// Stand-in for IronSource's mediation manager as AdTaskRunnable kind 3 reads it (compile level): its
// native-ad controller b() and its placement configurations f.c.a.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.c.g_2;
import com.ironsource.mediationsdk.model.i_2;

public final class z_2 {
    public Config f;

    public static z_2 a() { return null; }
    public g_2 b() { return null; }

    public static final class Config { public Configurations c; }
    public static final class Configurations { public i_2 a; }
}
