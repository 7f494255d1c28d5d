package SelviTo;

import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Each callback either moves on to the consent form or calls FinishWaiting, which is what lets
 * Wait() return.
 */
public final class ConsentListener implements T0.e_2, T0.d_2, T0.k_2, T0.j_2 
	{
	// So we can see stuff inside our RaptAdServices_Admob object
	public final RaptAdServices_Admob adServices;


	public ConsentListener( RaptAdServices_Admob adServices )
		{
		this.adServices = adServices;
		}

		
	//-------------------------------------------------------------
	// Called with the consent form to show.
	@Override
	public void a(T0.c consentForm)
		{
		// Show the consent form if the consent status calls for it.
		if( ((zzj) adServices.mConsentInformation).b() == 2 )
    		((zzay) consentForm).a( AdServicesBase.mActivity, new ConsentFormListener(this) );
		else adServices.FinishWaiting();
		}

	//-------------------------------------------------------------
	// Called when getting the consent info has failed.
	@Override
	public void b(C.a_2 formError)
		{
		// Consent gathering failed.
		AdServicesBase.Out( "Get Consent Info Failure!  " + formError.a );
    	// A failure still ends waiting, so startup goes on without consent information.
    	adServices.FinishWaiting();
		}

	//-------------------------------------------------------------
	// Called when the consent info is ready.
	@Override
	public void c()
		{
        AdServicesBase.Out( "Starting consent form (maybe)" );
        // When no form is needed, waiting ends at once.
        if( ((zzj) adServices.mConsentInformation).c() )
        	{
        	// Load the consent form if needed; otherwise carry on
        	// with starting up.
        	adServices.LoadConsentForm();
        	}

        else adServices.FinishWaiting();
		}

	//-------------------------------------------------------------
	// Called when the consent form fails.
	@Override
	public void d(C.a_2 formError)
		{
		AdServicesBase.Out( "  -------------------------------  CONSENT FORM ERROR ----------------------" );
		// A form error also ends waiting, so startup is not held by the form.
		adServices.FinishWaiting();
		}
	}
