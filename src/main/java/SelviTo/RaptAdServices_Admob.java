/*
 * Admob provider for the RaptAdServices front. Start reads the ad unit ids from configuration and
 * hands the rest of setup to a new thread, which applies family settings, initializes MobileAds
 * and builds a banner view when a banner id exists. Loads and shows are posted to the UI thread
 * through runnable objects that take this provider. Before a reward or interstitial is shown,
 * CheckConsent runs and can block the calling thread while it requests consent information.
 */
package SelviTo;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentForm;
import consent.ConsentInformation;
import consent.ConsentRequest;
import consent.ConsentRequestBuilder;

@SuppressWarnings("unused,WeakerAccess")
@Keep
public class RaptAdServices_Admob extends AdServicesBase {
    String mPublisherID = "pub-0000000000000000";

    String mBannerAdID;
    AdView mBanner = null;

    /**
     * ResetAd sets the held ad objects to null, and ShowReward and ShowInterstitial return false
     * while they are null.
     */
    String mInterstitialAdID;
    InterstitialAd mInterstitialAd;

    String mRewardedAdID;
    RewardedAd mRewardedAd;

    private ConsentForm mConsentForm;
    /**
     * Assigned and queried in CheckConsent to decide whether a new consent request is needed.
     */
    ConsentInformation mConsentInformation;

    /**
     * Assigns the static activity in AdServicesBase, so it changes the activity for every
     * provider, not just this one.
     */
    public void SetActivity(Activity activity) {
        mActivity = activity;
    }

    public void SetLayout(RelativeLayout layout) {
        mLayout = layout;
    }

    private void _lambda$Start$0() {
        // In family mode the global request configuration is rebuilt from the current one, with
        // the child-directed tag and a G maximum rating, before MobileAds is initialized.
        if (mFamily) {
            MobileAds.setRequestConfiguration(
                    MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                            .build());
        }
        MobileAds.initialize(mActivity, new StartedInitListener(this));

        String ID = GetAdValue("MyAdmobBanner");
        // An empty banner id leaves mBanner null and the banner flags untouched. Otherwise a
        // standard-size AdView is built and the banner is marked ready and not loading right away.
        if (ID.length() > 0) {
            mBanner = new AdView(mActivity);
            mBanner.setAdSize(AdSize.BANNER);
            mBanner.setAdUnitId(ID);

            mIsAdLoading[BANNER] = false;
            mIsAdReady[BANNER] = true;
        }
    }

    static public void runStartLambda(RaptAdServices_Admob myObj) {
        myObj._lambda$Start$0();
    }

    public void Start() {
        if (mStarted) {
            return;
        }

        // The ids are read on the calling thread, and the remaining setup runs on the thread
        // started below.
        mProvider = "Admob";

        mRewardedAdID = GetAdValue("MyAdmobReward");
        mInterstitialAdID = GetAdValue("MyAdmobInterstitial");
        mBannerAdID = GetAdValue("MyAdmobBanner");

        // Only the exact text true turns family mode on, and nothing here turns it off, so once
        // set it stays on for all providers.
        if (GetAdValue("Family").equals("true")) {
            AdServicesBase.mFamily = true;
        }

        new Thread(new AdTaskRunnable(this, 0)).start();
    }

    public void Shutdown() {
        // NO OP
    }

    public void LoadConsentForm() {
        ConsentListener loadCallback = new ConsentListener(this);
        ConsentListener loadErrorCallback = new ConsentListener(this);

        zza.a(mActivity).c().b(loadCallback, loadErrorCallback);
    }

    public boolean CheckConsent() {
        // On the first call mDidConsent is false, so a full request runs. Later calls skip the
        // request only while the check on mConsentInformation returns true.
        if (mDidConsent) {
            if (((zzj) mConsentInformation).a()) {
                return true;
            }
        }
        // Set before the request so later calls can take the short path; the catch below clears it
        // if the request throws.
        mDidConsent = true;

        ConsentRequestBuilder param = new ConsentRequestBuilder();

        param.underAge = (AdServicesBase.mFamily);

        ConsentRequest request = new ConsentRequest(param);

        mConsentInformation = zza.a(mActivity).b();

        // Block until one of the consent listeners finishes the wait
        StartWaiting();
        // If the request throws, the flag is cleared so the next call retries, and FinishWaiting
        // is called so the waiting flag is already cleared before Wait.
        try {
            ((zzj) mConsentInformation).d(mActivity, request,
                    new ConsentListener(this),
                    new ConsentListener(this));
        } catch (Exception e) {
            Out("CheckConsent exception: " + e.toString());
            AdServicesBase.mDidConsent = false;
            FinishWaiting();
        }

        Wait();

        return (((zzj) mConsentInformation).a());
    }

    public void LoadReward() {
        String id = mRewardedAdID;
        // An id of NULL or one starting with REPLACE is skipped, so no load is posted.
        if ("NULL".equals(id) || id.startsWith("REPLACE")) {
            return;
        }

        Out("Start Load Reward Ad");

        mActivity.runOnUiThread(new LoadRewardRunnable(this));
    }

    public void LoadInterstitial() {
        final String id = mInterstitialAdID;
        if ("NULL".equals(id) || id.startsWith("REPLACE")) {
            return;
        }

        Out("Start Load Interstitial Ad");

        mActivity.runOnUiThread(new LoadInterstitialRunnable(this));
    }

    /**
     * Clears the held object for interstitial and reward before the shared reset; other types go
     * straight to the base class.
     */
    public void ResetAd(int adType) {
        switch (adType) {
            case INTERSTITIAL:
                mInterstitialAd = null;
                break;

            case REWARD:
                mRewardedAd = null;
                break;
        }
        super.ResetAd(adType);
    }

    /**
     * A missing ad returns false at once without touching consent. Otherwise the caller blocks in
     * CheckConsent, and true means the show was posted to the UI thread, not that the ad was
     * displayed.
     */
    public boolean ShowReward() {
        if (mRewardedAd == null) {
            return false;
        }

        boolean ok = CheckConsent();
        if (ok) {
            mActivity.runOnUiThread(new ShowAdRunnable(this, 2));
            return true;
        }

        return false;
    }

    public boolean ShowInterstitial() {
        if (mInterstitialAd == null) {
            return false;
        }

        boolean ok = CheckConsent();
        if (ok) {
            mActivity.runOnUiThread(new ShowAdRunnable(this, 1));
            return true;
        }

        return false;
    }

    public void LoadBanner() {

    }

    /**
     * An empty pos throws at charAt(0). A leading '-' posts ShowAdRunnable instead of a load.
     * Otherwise top or bottom, in any case, sets the position, any other text keeps the previous
     * one, and a banner load is posted. Always returns true.
     */
    public boolean ShowBanner(String pos) {
        if (pos.charAt(0) == '-') {
            mActivity.runOnUiThread(new ShowAdRunnable(this, 0));
        } else {
            if (pos.equalsIgnoreCase("top")) {
                mBannerAdPosition = BannerPosition.TOP;
            }
            if (pos.equalsIgnoreCase("bottom")) {
                mBannerAdPosition = BannerPosition.BOTTOM;
            }

            mActivity.runOnUiThread(new LoadBannerRunnable(this));
        }

        return true;
    }

    public void Pause() {
    }

    public void Resume() {
    }
}
