/*
 * Performs ad display work picked by kind: kind 0 removes the banner from the layout, kind 1 shows
 * the stored interstitial, and any other kind shows the stored rewarded ad with a fresh
 * RewardListener.
 */
package SelviTo;

public final class ShowAdRunnable implements Runnable
    {
    public final int kind;
    public final RaptAdServices_Admob adServices;


    public ShowAdRunnable( RaptAdServices_Admob adServices, int kind )
        {
        this.kind = kind;
        this.adServices = adServices;
        }

        
    @Override
    public final void run()
        {
        switch( kind )
            {
            case 0:
            AdServicesBase.mLayout.removeView( adServices.mBanner );
            break;

            case 1:
            // Any exception, a null stored ad included, resets the slot so a new ad is requested
            // instead of the slot staying marked ready.
            try 
                {
                // The callback is set before show so that dismissal or a failure to show resets
                // the slot and loads the next ad.
                adServices.mInterstitialAd.setFullScreenContentCallback( new FullScreenCallback(0,this) );
                adServices.mInterstitialAd.show( AdServicesBase.mActivity );
                } 
            catch( Exception e ) { adServices.ResetAd(AdServicesBase.INTERSTITIAL); }
            break;

            default:
            // On failure the result is also cleared so no reward from an earlier show is reported.
            try 
                {
                adServices.mRewardedAd.setFullScreenContentCallback( new FullScreenCallback(1,this) );
                RewardListener rewardListener = new RewardListener();
                adServices.mRewardedAd.show( AdServicesBase.mActivity, rewardListener );
                }
            catch( Exception e ) { adServices.ResetAd(AdServicesBase.REWARD); AdServicesBase.mAdResult = ""; }
            }
        }
    }
