// Stand-in for AdMob's AdSize: a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width, height;

    AdSize(int width, int height) { this.width = width; this.height = height; }
}
