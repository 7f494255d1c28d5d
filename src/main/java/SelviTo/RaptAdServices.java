/*
 * Fronts one or more ad providers behind a single object. StartAds reads configuration values to
 * build the provider list, and every lifecycle, load and readiness call then fans out over that
 * list, while ShowAd picks one ready provider in rotation. Activity and layout are stored in
 * static AdServicesBase fields, so every provider shares them, and they must be set before
 * StartAds. Consent keys, preloading and the advertising id are handled here; all other queries
 * pass to AdServicesBase.
 */
package SelviTo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.ServicesNotAvailableException;

@SuppressWarnings("unused,WeakerAccess")
@Keep
public class RaptAdServices {
    public RelativeLayout mLayout;
    public Activity mActivity;
    /**
     * Volatile so that a FinishWaiting call on another thread is seen by the loop in Wait.
     */
    volatile boolean mWaiting = false;
    /**
     * Filled by StartAds, Admob before Ironsource; this order sets ShowAd's rotation.
     */
    List<AdServicesBase> mAdList = new ArrayList<AdServicesBase>();
    /**
     * Next index ShowAd checks; it can equal the list size and is wrapped to 0 before use.
     */
    int mAdCursor = 0;
    boolean mNeedConsent = false;
    int mAdBannerHeight = 0;
    String mContentRating = "PG";
    boolean mShuffle = false;
    boolean mCustomBanner = false;
    int mCustomBannerX = 320;
    int mCustomBannerY = 100;
    /**
     * Empty means not fetched yet, or the last fetch failed, so QueryString tries again.
     */
    String mAdvertisingID = "";

    public void Out(String s) {
        Log.v("::EXAMPLESOFT", "APP> ADS>" + s);
    }

    public void SetLayout(RelativeLayout layout) {
        AdServicesBase.mLayout = layout;
    }

    /**
     * Sets the static activity shared by all providers and this object's own mActivity, read by
     * SetGDPR and GetAdvertisingID.
     */
    public void SetActivity(Activity activity) {
        AdServicesBase.mActivity = mActivity = activity;
    }

    public void StartAds(String p) {
        Out("STARTING ADS--------------------------------------------------------------------------------");

        // Boolean.valueOf is true only for the text true in any case, so a missing or different
        // value leaves the provider out.
        if (Boolean.valueOf(AdServicesBase.GetAdValue("HasAdmob"))) {
            Out("ADDED ADMOB--------------------------------------------------------------------------------");
            RaptAdServices_Admob admob = new RaptAdServices_Admob();
            mAdList.add(admob);
        }

        if (Boolean.valueOf(AdServicesBase.GetAdValue("HasIronsource"))) {
            Out("ADDED IRONSOURCE--------------------------------------------------------------------------------");
            RaptAdServices_Ironsource ironsource = new RaptAdServices_Ironsource();
            mAdList.add(ironsource);
        }

        // Start active AdServices
        for (AdServicesBase svc : mAdList) {
            // Each provider's Start reads the shared static activity.
            svc.Start();
        }
    }

    public void Shutdown() {
        for (AdServicesBase svc : mAdList) {
            svc.Shutdown();
        }
    }

    public void Pause() {
        for (AdServicesBase svc : mAdList) {
            svc.Pause();
        }
    }

    public void Resume() {
        for (AdServicesBase svc : mAdList) {
            svc.Resume();
        }
    }

    /**
     * True as soon as any provider reports the type ready; an empty list gives false.
     */
    public boolean IsAdReady(String type) {
        for (AdServicesBase svc : mAdList) {
            if (svc.IsAdReady(type)) {
                return true;
            }
        }
        return false;
    }

    public void LoadAd(String t, String p) {
        for (AdServicesBase svc : mAdList) {
            svc.LoadAd(t);
        }
    }

    public void FinishWaiting() {
        mWaiting = false;
    }

    public void StartWaiting() {
        mWaiting = true;
    }

    /**
     * Polls every 100 ms, blocking the calling thread until FinishWaiting clears the flag;
     * interruptions are swallowed and polling continues.
     */
    public void Wait() {
        while (mWaiting) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    public boolean ShowAd(String type) {
        // Round-robin over the services, starting at the cursor
        for (int i = 0; i < mAdList.size(); i++) {
            // Example with two providers and the cursor at 1: the first pass checks index 1 and
            // moves the cursor to 2. If that provider is not ready, the second pass wraps to 0 and
            // checks index 0. Each provider is checked once per call, and the cursor stays past
            // the one that showed.
            if (mAdCursor >= mAdList.size()) {
                mAdCursor = 0;
            }
            AdServicesBase serv = mAdList.get(mAdCursor++);
            Out("Checking Ad: " + serv.mProvider + " -> " + serv.IsAdReady(type));
            if (serv.IsAdReady(type)) {
                return serv.ShowAd(type);
            }
        }

        // Reached when the list is empty or no provider has the type ready.
        return false;
    }

    public String GetAdResult() {
        return AdServicesBase.GetAdResult();
    }

    public boolean IsAdDismissed() {
        return AdServicesBase.IsAdDismissed();
    }

    public void SetCustomBanner(String size) {
        AdServicesBase.SetCustomBanner(size);
    }

    public void SetGDPR(String key, boolean value) {
        if (key.equalsIgnoreCase("ADS:RELEVANT")) {
            // PERSONALIZED ADS REQUESTED
        }
        if (key.equalsIgnoreCase("ADS:LESSRELEVANT")) {
            // NON PERSONALIZED ADS REQUESTED
        }
        // Only an accepted key is stored, under GDPR in the private AdServices preferences, which
        // needs SetActivity first. Every call is still passed on to AdServicesBase.
        if (value) {
            SharedPreferences sharedPref = mActivity.getApplicationContext().getSharedPreferences("AdServices", 0);
            SharedPreferences.Editor ed = sharedPref.edit();
            ed.putString("GDPR", key);
            ed.apply();
        }
        AdServicesBase.SetGDPR(key, value);
    }

    public String GetAdvertisingID() {
        String advertId = "";

        // Blocking lookup; any failure is logged and the result stays the empty string.
        try {
            advertId = AdvertisingIdClient.getAdvertisingIdInfo(mActivity.getApplicationContext()).getId();
        } catch (IOException e) {
            Out("getAdvertisingID IOException = " + e);
        } catch (ServicesNotAvailableException e) {
            // Google Play services is not available entirely.
            Out("getAdvertisingID NotAvailableException = " + e);
        } catch (Exception e) {
            // Catch all
            Out("getAdvertisingID Exception = " + e);
        }

        return advertId;
    }

    public int Query(String type, String data) {
        // Matched only in exact lower case. The key goes through SetGDPR as accepted and is not
        // forwarded to AdServicesBase.Query.
        if (type.equals("ads:relevant")) {
            SetGDPR(type, true);
            return 0;
        }

        if (type.equals("ads:lessrelevant")) {
            SetGDPR(type, true);
            return 0;
        }

        // The text after the last colon selects preloading: "ads:preload:1" turns it on, and any
        // other value turns it off. The query then still goes on to AdServicesBase.
        if (type.startsWith("ads:preload")) {
            // Example: ads:preload alone yields the text preload, so preloading turns off.
            // Ironsource reads this flag in its Start, so the query must come before StartAds.
            String p = type.substring(type.lastIndexOf(':') + 1);
            AdServicesBase.mPreLoad = p.equals("1");
        }

        return AdServicesBase.Query(type, data);
    }

    // Everything else
    public String QueryString(String type, String data) {
        // Only ads:id is answered here, and the first successful fetch is cached for later calls.
        if (type.equals("ads:id")) {
            // Special function that uses blocking API call
            if (mAdvertisingID.length() == 0) {
                mAdvertisingID = GetAdvertisingID();
            }
            return mAdvertisingID;
        }

        return AdServicesBase.QueryString(type, data);
    }

    public byte[] QueryBytes(String type, String data) {
        return AdServicesBase.QueryBytes(type, data);
    }
}
