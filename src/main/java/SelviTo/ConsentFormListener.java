package SelviTo;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Runs when the consent form closes; the form keeps coming back until consent is recorded.
 */
public final class ConsentFormListener implements T0.b 
	{
	// So we can look inside our ConsentListener structure to see it...
	public final ConsentListener consentListener;


	public ConsentFormListener( ConsentListener consentListener )
		{
		this.consentListener = consentListener;
		}

		
	//-------------------------------------------------------------
	// Called when the consent form is done; load it again until consent is given.
	public final void a()
		{
		// Any other status loads the form again, so this path releases Wait() only when the status
		// reads 3.
		if( ((zzj) consentListener.adServices.mConsentInformation).b() == 3 ) 
			{
			//We logged consent
			AdServicesBase.Out( "  -------------------------------  WE DID CONSENT THING ----------------------" );
			consentListener.adServices.FinishWaiting();
			}
		else consentListener.adServices.LoadConsentForm();
		}
	}
