/*
 * Handles a consent form failure by logging a marker line and ending the wait, so a thread blocked
 * in Wait can continue.
 */
package SelviTo;

class ConsentFormFailureListener implements c.b.a.c.f
{
	final RaptAdServices_Admob admobServices;
	ConsentFormFailureListener(RaptAdServices_Admob services) { admobServices=services; }
	 
	@Override
	public void a(c.b.a.c.e_2 formError) 
	{
	  // Handle the error.
	  RaptAdServices2.Out("  -------------------------------  CONSENT FORM ERROR ----------------------");
	  admobServices.FinishWaiting();
	}
}
