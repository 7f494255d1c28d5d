/*
 * Ironsource provider for the RaptAdServices front. Start initializes the SDK with the configured
 * app key, registers the rewarded and interstitial listeners, marks the banner ready when
 * configuration enables it, and requests ads through the base class. Show and load calls post an
 * AdShowTask to the UI thread, with its number choosing the action, and ShowBanner creates the
 * banner view on first use.
 */
package SelviTo;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

@Keep
@SuppressWarnings("unused,WeakerAccess")
public class RaptAdServices_Ironsource extends AdServicesBase {
    IronSourceBannerLayout mBanner = null;

    public void SetActivity(Activity activity) {
        mActivity = activity;
    }

    public void SetLayout(RelativeLayout layout) {
        mLayout = layout;
    }

    public void Start() {
        if (mStarted) {
            return;
        }

        mProvider = "Ironsource";
        StartWaiting();
        IronSource.init(mActivity, GetAdValue("MyIronsourceAppKey"));
        // Set right after init, so any later Start returns early.
        mStarted = true;
        IronSource.setAdaptersDebug(true);
        IntegrationHelper.validateIntegration(mActivity);

        IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoCallback(this));
        IronSource.setLevelPlayInterstitialListener(new InterstitialBannerCallback(this, 0));

        String bannerStr = GetAdValue("MyIronsourceBanner");
        // Boolean.valueOf is true only for the text true in any case; any other value leaves the
        // banner flags as they are.
        boolean isBanner = Boolean.valueOf(bannerStr);
        if (isBanner) {
            mIsAdLoading[BANNER] = false;
            mIsAdReady[BANNER] = true;
        }

        // The reward ad is always requested, and interstitial and banner only when mPreLoad is on.
        LoadAd("R");
        // Load interstitial and banner up front when preloading is enabled
        if (mPreLoad) {
            LoadAd("I");
            LoadAd("B");
        }
    }

    public void LoadReward() {
    }

    public void LoadInterstitial() {
        mActivity.runOnUiThread(new AdShowTask(this, 1));
    }

    /**
     * Does nothing until ShowBanner has created the banner view.
     */
    public void LoadBanner() {
        if (mBanner == null) {
            return;
        }

        IronSource.loadBanner(mBanner);
    }

    /**
     * Returns true without checking readiness; RaptAdServices.ShowAd checks IsAdReady first.
     */
    public boolean ShowReward() {
        mActivity.runOnUiThread(new AdShowTask(this, 0));

        return true;
    }

    public boolean ShowInterstitial() {
        mActivity.runOnUiThread(new AdShowTask(this, 4));

        return true;
    }

    public boolean ShowBanner(String pos) {
        // Created once, with smart size and its own listener. An empty pos throws at charAt(0),
        // and a load failure is logged while the show task is still posted.
        if (mBanner == null) {
            mBanner = IronSource.createBanner(mActivity, ISBannerSize.SMART);
            mBanner.setLevelPlayBannerListener(new InterstitialBannerCallback(this, 1));
        }

        if (pos.charAt(0) == '-') {
            mActivity.runOnUiThread(new AdShowTask(this, 2));
        } else {
            if (pos.equalsIgnoreCase("top")) {
                mBannerAdPosition = BannerPosition.TOP;
            }
            if (pos.equalsIgnoreCase("bottom")) {
                mBannerAdPosition = BannerPosition.BOTTOM;
            }
            try {
                IronSource.loadBanner(mBanner);
            } catch (Exception e) {
                Out("Ironsource:LoadBanner Exception: " + e);
            }
            mActivity.runOnUiThread(new AdShowTask(this, 3));
        }

        return true;
    }

    public void Shutdown() {
        // NO OP
    }

    public void Pause() {
    }

    public void Resume() {
    }
}
