/*
 * Runs when the consent form closes: when the consent status value equals 3 it ends the wait,
 * otherwise it loads the form again, repeating until that status is reached.
 */
package SelviTo;

class ConsentFormDismissListener implements c.b.a.c.b_2.a_2 
{
	final ConsentFormLoadListener loadListener;
	ConsentFormDismissListener(ConsentFormLoadListener listener) { loadListener=listener; }
	 
	@Override
	public void a(c.b.a.c.e_2 formError)
	{
		// Reload the form until consent is obtained (status 3).
        if(loadListener.admobServices.mConsentInformation.a() == 3)
        {
        	RaptAdServices2.Out("  -------------------------------  WE DID CONSENT THING ----------------------");
            loadListener.admobServices.FinishWaiting();
        } else
        {
        	loadListener.admobServices.LoadConsentForm();
        }
	}
}
