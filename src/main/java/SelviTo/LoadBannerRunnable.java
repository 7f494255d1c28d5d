/*
 * Requests a banner ad and places the shared banner view in the shared layout, centred
 * horizontally and pinned to the top or bottom edge from the stored banner position.
 */
package SelviTo;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class LoadBannerRunnable implements Runnable
    {
    public final RaptAdServices_Admob adServices;


    public LoadBannerRunnable( RaptAdServices_Admob adServices )
        {
        this.adServices = adServices;
        }

        
    @Override
    public final void run()
        {
        // Request a banner ad.
        MobileAds.initialize( AdServicesBase.mActivity, new EmptyInitListener() );
        AdRequest adRequest = new AdRequest.Builder().build();
        adServices.mBanner.loadAd( adRequest );
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule( RelativeLayout.CENTER_HORIZONTAL );
        // Only BOTTOM pins to the bottom; TOP, NOWHERE and any other position pin to the top.
        if( adServices.mBannerAdPosition == BannerPosition.BOTTOM ) { AdServicesBase.mLayout.setGravity( Gravity.BOTTOM ); p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); }
        else { AdServicesBase.mLayout.setGravity( Gravity.TOP ); p.addRule(RelativeLayout.ALIGN_PARENT_TOP); }
        // Removing the view before adding it lets a repeat run succeed, since addView throws for a
        // view that already has a parent.
        AdServicesBase.mLayout.removeView( adServices.mBanner );
        AdServicesBase.mLayout.addView( adServices.mBanner, p );
        }
    }
