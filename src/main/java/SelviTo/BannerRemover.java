package SelviTo;

/**
 * Runnable that takes the Ironsource banner view out of the shared ad layout.
 */
class BannerRemover implements Runnable {

    BannerRemover(final RaptAdServices_Ironsource value) { ironSource = value; }
    public void run() {
        RaptAdServices2.mLayout.removeView(ironSource.mBanner);
    }

    final RaptAdServices_Ironsource ironSource;
}
