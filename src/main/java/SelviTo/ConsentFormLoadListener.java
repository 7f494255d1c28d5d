package SelviTo;

/**
 * The form is shown only at status 2; at any other status nothing is shown and the wait ends.
 */
class ConsentFormLoadListener implements c.b.a.c.g
{
	final RaptAdServices_Admob admobServices;
	ConsentFormLoadListener(RaptAdServices_Admob services) { admobServices=services; }

	@Override
	public void a(c.b.a.c.b_2 consentForm) 
	{
	  // Status 2: consent is required
	  if (admobServices.mConsentInformation.a() == 2) 
	  {
	    // Show the consent form using activity.
		  consentForm.a(AdServicesBase.mActivity, new ConsentFormDismissListener(this));
	  } else
	  {
		  admobServices.FinishWaiting();
	  }
	}
}
