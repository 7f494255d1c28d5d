/*
 * Detaches the ironSource banner view from the shared AdServicesBase layout when run.
 */
package SelviTo;

class BannerRemover implements Runnable {

    BannerRemover(final RaptAdServices_Ironsource services) { ironSource = services; }
    public void run() {
        AdServicesBase.mLayout.removeView(ironSource.mBanner);
    }

    final RaptAdServices_Ironsource ironSource;
}
