// Stand-in for IronSource's ISBannerSize: a banner size in dp (SMART: full width, 50 high).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize(-1, 50);
    final int width, height;

    ISBannerSize(int width, int height) { this.width = width; this.height = height; }
}
