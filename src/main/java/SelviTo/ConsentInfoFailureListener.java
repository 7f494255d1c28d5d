/*
 * When the consent information request fails, logs the error text and ends the wait so the waiting
 * thread is released.
 */
package SelviTo;

class ConsentInfoFailureListener implements c.b.a.c.c_2.a_2 {
    final RaptAdServices_Admob admobServices;
	ConsentInfoFailureListener(RaptAdServices_Admob services) { admobServices = services; }

    @Override
  	public void a(c.b.a.c.e_2 formError) {
      // Consent gathering failed.
      RaptAdServices2.Out("Get Consent Info Failure!  " + formError.a());
      admobServices.FinishWaiting();
   }
   
 }
