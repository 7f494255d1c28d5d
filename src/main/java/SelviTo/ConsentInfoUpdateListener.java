package SelviTo;

/**
 * After a consent info update, loads the form if one is available, otherwise releases any Wait().
 */
class ConsentInfoUpdateListener implements c.b.a.c.c_2.b_2
 {
	final RaptAdServices_Admob admobServices;
	ConsentInfoUpdateListener(RaptAdServices_Admob services) { admobServices = services; }
	

      @Override
      public void a() 
      {
         // The consent information state was updated.
         // Load the form if one is available.
    	  	RaptAdServices2.Out("Starting consent form (maybe)");
    	  	if(admobServices.mConsentInformation.b())
    	  	{
	    		admobServices.LoadConsentForm();
    	  	} else
    	  	{
	    		admobServices.FinishWaiting();
    	  	}
      }
    }
