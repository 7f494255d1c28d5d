/*
 * Routes the end of a full-screen ad back to the shared ad state: type 0 resets the interstitial
 * slot and any other type the reward slot, on dismissal and on failure alike, and ResetAd then
 * requests the next ad. The callback must be a ShowAdRunnable, as it is cast to reach the services
 * object.
 */
package SelviTo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback
	{
	public final int type;
	public final Runnable callback;


	public FullScreenCallback( int type, Runnable callback )
		{
		this.type = type;
		this.callback = callback;
		}


	@Override
	public final void onAdDismissedFullScreenContent()
		{
		if( type == 0) ((ShowAdRunnable) callback).adServices.ResetAd(AdServicesBase.INTERSTITIAL);
		else ((ShowAdRunnable) callback).adServices.ResetAd(AdServicesBase.REWARD);
		}


	@Override
	public final void onAdFailedToShowFullScreenContent( AdError adError )
		{
		if( type == 0) ((ShowAdRunnable) callback).adServices.ResetAd(AdServicesBase.INTERSTITIAL);
		else ((ShowAdRunnable) callback).adServices.ResetAd(AdServicesBase.REWARD);
		}
	}
