/*
 * Gives MobileAds.initialize a completion listener that ignores the status, for callers that need
 * no notice of when start-up ends.
 */
package SelviTo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyInitListener implements OnInitializationCompleteListener
    {
    @Override
    public final void onInitializationComplete( InitializationStatus status ) { }
    }
