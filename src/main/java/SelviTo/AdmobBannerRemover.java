package SelviTo;

/**
 * Must run on the UI thread because it changes the view hierarchy.
 */
class AdmobBannerRemover implements Runnable
{
	final RaptAdServices_Admob admobServices;
	AdmobBannerRemover(RaptAdServices_Admob adr) { admobServices=adr; }

	@Override
	public void run() {   
		  RaptAdServices2.mLayout.removeView(admobServices.mBanner);   
	  }
	
}
