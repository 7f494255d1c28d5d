/*
 * Detaches the services object's banner view from the shared AdServicesBase layout when run.
 */
package SelviTo;

class AdmobBannerRemover implements Runnable
{
	final RaptAdServices_Admob admobServices;
	AdmobBannerRemover(RaptAdServices_Admob services) { admobServices=services; }

	@Override
	public void run() {   
		  AdServicesBase.mLayout.removeView(admobServices.mBanner);   
	  }
	
}
