/*
 * Exercises the activity's ad methods the way the engine calls them. Each call is invoked by
 * reflection on a separate thread while the test thread keeps idling the main looper, so work
 * posted to the main thread can finish before the call returns. Provider state is read straight
 * from the RaptAdServices in the activity's private field: list index 0 is cast to AdMob, index 1
 * to IronSource, and mIsAdReady is indexed by ad type. The tests pair "R" or "0" with slot 0 and
 * "I" or "1" with slot 1. Loads and reloads end asynchronously, so tests poll with await.
 */
package SelviTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.callarex.Chuzzle2.Chuzzle2Activity;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ads jobs, driven as the engine drives them: its calls come from its own thread while the main looper runs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Rebuilt before every test. The UnsetIdsApp test also replaces it once per banner value, and
     * call and ads() always use the current one.
     */
    private Chuzzle2Activity activity;

    @Before
    public void setUp() {
        // These fields are static, so a value set by one test would carry into the next within the
        // same JVM. Resetting them gives each test preloading on, no consent given yet, and
        // IronSource videos that reward before they close.
        AdServicesBase.mPreLoad = true;
        AdServicesBase.mDidConsent = false;
        IronSource.closeBeforeReward = false;
        // setup() runs create, start and resume, so the activity holds its ad services before any
        // ad call.
        activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
    }

    /** Calls the activity's method from an engine thread, running the main looper until it returns. */
    private Object call(String name, Object... args) throws Exception {
        // Picks a declared method by name and parameter count only. If two methods share both, the
        // last one returned wins, and argument types are not checked before invoke.
        Method method = null;
        for (Method m : Chuzzle2Activity.class.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) method = m;
        method.setAccessible(true);
        // An effectively final copy is needed because the lambda below cannot capture the
        // reassigned local.
        final Method m = method;
        // The result and any failure cross from the engine thread back to the test thread through
        // these references.
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread engine = new Thread(() -> {
            try { result.set(m.invoke(activity, args)); } catch (Throwable t) { error.set(t); }
        });
        engine.start();
        // Idling the looper inside the wait matters: a called method that posts to the main thread
        // and waits for it would otherwise never return. join(10) bounds each wait, so posted work
        // is drained about every 10 ms.
        while (engine.isAlive()) { shadowOf(Looper.getMainLooper()).idle(); engine.join(10); }
        // Runs whatever the call posted just before its thread ended, so its effects are visible
        // once call returns.
        shadowOf(Looper.getMainLooper()).idle();
        // Any throw on the engine thread fails the test here, including the
        // InvocationTargetException that wraps the method's own exception.
        if (error.get() != null) throw new AssertionError(error.get());
        return result.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 30 seconds, idling the main looper and sleeping 10 ms between checks.
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing silently.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The services object sits in a private field of the activity, so it is read by reflection on
     * every use rather than cached.
     */
    private RaptAdServices ads() throws Exception {
        java.lang.reflect.Field f = Chuzzle2Activity.class.getDeclaredField("mRaptAdServices");
        f.setAccessible(true);
        return (RaptAdServices) f.get(activity);
    }

    private List<AdServicesBase> providers() {
        // Checked reflection exceptions become AssertionError, so this can be used inside the
        // BooleanSupplier lambdas given to await.
        try { return ads().mAdList; } catch (Exception e) { throw new AssertionError(e); }
    }

    /**
     * Relies on AdMob being first in the provider list; with another order, this cast throws
     * ClassCastException.
     */
    private RaptAdServices_Admob admob() { return (RaptAdServices_Admob) providers().get(0); }

    /**
     * IronSource is expected second. The UnsetIdsApp test, where only one provider is added, never
     * calls this.
     */
    private RaptAdServices_Ironsource ironsource() { return (RaptAdServices_Ironsource) providers().get(1); }

    private boolean dismissed() {
        try { return (Boolean) call("IsAdDismissed"); } catch (Exception e) { throw new AssertionError(e); }
    }

    private void start() throws Exception {
        call("StartAds", "");
        // AdMob makes its banner view on its own thread, after asking to initialise.
        await(() -> admob().mStarted && admob().mIsAdReady[0] && admob().mIsAdReady[2] && ironsource().mIsAdReady[0]);
    }

    /**
     * ads:preload:0 clears the static flag at once. ads:preload:1 sets it again before StartAds,
     * so every ad type should then load on both providers.
     */
    @Test
    public void startAdsWithPreloadAddsBothProvidersAndLoadsEveryType() throws Exception {
        call("Query", "ads:preload:0");
        assertFalse(AdServicesBase.mPreLoad);
        call("Query", "ads:preload:1");
        start();
        assertEquals("Admob", admob().mProvider);
        assertEquals("Ironsource", ironsource().mProvider);
        // Interstitials can finish loading after start() returns, so they get their own wait
        // before all three slots are checked.
        await(() -> admob().mIsAdReady[1] && ironsource().mIsAdReady[1]);
        for (int t = 0; t < 3; t++) assertTrue(admob().mIsAdReady[t] && ironsource().mIsAdReady[t]);
        assertTrue(admob().mBanner instanceof AdView);
    }

    @Test
    public void loadAdAndIsAdReadyPerType() throws Exception {
        // Without preloading only the reward ad loads at start.
        call("Query", "ads:preload:0");
        start();
        assertFalse((Boolean) call("IsAdReady", "I"));
        assertTrue((Boolean) call("IsAdReady", "0"));
        assertTrue((Boolean) call("IsAdReady", "2"));
        // Asks for an interstitial by its number; the second argument is left empty.
        call("LoadAd", "1", "");
        await(() -> admob().mIsAdReady[1] && ironsource().mIsAdReady[1]);
        assertTrue((Boolean) call("IsAdReady", "I"));
        // A type already ready is not asked again: the loaded reward ad stays.
        Object reward = admob().mRewardedAd;
        call("LoadAd", "R", "");
        assertSame(reward, admob().mRewardedAd);
    }

    /**
     * Reward shows alternate between providers. The first goes to AdMob, whose reward reads
     * "coins:10", and the next goes to IronSource; after each dismissal the provider just used
     * loads again.
     */
    @Test
    public void showRewardRoundRobinGivesResultDismissesAndReloads() throws Exception {
        start();
        Object first = admob().mRewardedAd;
        assertTrue((Boolean) call("ShowAd", "R"));
        assertTrue(dismissed());
        assertEquals("coins:10", call("GetAdResult"));
        // A new rewarded object, not just a set ready flag, shows that AdMob reloaded after the
        // show.
        await(() -> admob().mIsAdReady[0] && admob().mRewardedAd != first);
        // The next show goes to IronSource, whose reward comes from its placement.
        assertTrue((Boolean) call("ShowAd", "0"));
        assertTrue(dismissed());
        assertEquals("Virtual Item:1", call("GetAdResult"));
        await(() -> ironsource().mIsAdReady[0]);
    }

    @Test
    public void failedRewardShowClearsResultAndReloads() throws Exception {
        // The first show uses AdMob, so once AdMob has reloaded, the next turn in the rotation is
        // IronSource's.
        start();
        call("ShowAd", "R");
        await(() -> admob().mIsAdReady[0]);
        // IronSource, AdMob, then IronSource again before its video has closed: that show fails.
        Thread engine = new Thread(() -> { for (int i = 0; i < 3; i++) activity.ShowAd("R"); });
        engine.start();
        engine.join();
        // Waits until the ad is dismissed and both providers have a reward ad loaded again; the
        // failed show leaves no reward text.
        await(() -> dismissed() && ironsource().mIsAdReady[0] && admob().mIsAdReady[0]);
        assertEquals("", call("GetAdResult"));
    }

    @Test
    public void rewardVideoClosedBeforeItsRewardDismissesWithNoResultAndReloads() throws Exception {
        start();
        call("ShowAd", "R");
        await(() -> admob().mIsAdReady[0]);
        // From here on, IronSource's rewarded video closes before its reward arrives. setUp clears
        // the flag for the next test.
        IronSource.closeBeforeReward = true;
        // After the first AdMob show, this show goes to IronSource, so it is the one the flag
        // affects.
        assertTrue((Boolean) call("ShowAd", "R"));
        assertTrue(dismissed());
        assertEquals("", call("GetAdResult"));
        await(() -> ironsource().mIsAdReady[0]);
    }

    @Test
    public void showInterstitialDismissesAndReloads() throws Exception {
        start();
        await(() -> admob().mIsAdReady[1] && ironsource().mIsAdReady[1]);
        Object shown = admob().mInterstitialAd;
        // The first interstitial show goes to AdMob. A different interstitial object after the
        // wait proves AdMob reloaded, and the second show then goes to IronSource.
        assertTrue((Boolean) call("ShowAd", "I"));
        assertTrue(dismissed());
        await(() -> admob().mIsAdReady[1] && admob().mInterstitialAd != shown);
        assertTrue((Boolean) call("ShowAd", "I"));
        assertTrue(dismissed());
        await(() -> ironsource().mIsAdReady[1]);
    }

    @Test
    public void bannersTopBottomAndHide() throws Exception {
        start();
        // Both providers' banners are expected to be added to this one shared static layout.
        RelativeLayout layout = AdServicesBase.mLayout;
        // The first banner show goes to AdMob and places its view at the top of the layout; the
        // next one, at the bottom, goes to IronSource.
        call("ShowAd", "B:top");
        View banner = admob().mBanner;
        assertSame(layout, banner.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        call("ShowAd", "B:bottom");
        IronSourceBannerLayout iron = ironsource().mBanner;
        assertSame(layout, iron.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) iron.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // Each "-B" detaches one banner: the first removes AdMob's view, the second IronSource's.
        call("ShowAd", "-B");
        assertNull(banner.getParent());
        call("ShowAd", "-B");
        assertNull(iron.getParent());
        // Setting the banner size with ads:bannersize:120 answers 0, and ads:bannerheight then
        // reads back 120.
        assertEquals(0, call("Query", "ads:bannersize:120"));
        assertEquals(120, call("Query", "ads:bannerheight"));
    }

    @Test
    public void consentCheckBlocksTheCallerUntilTheStandInAnswers() throws Exception {
        start();
        AtomicReference<Object> shown = new AtomicReference<>();
        Method show = Chuzzle2Activity.class.getDeclaredMethod("ShowAd", String.class);
        // Started without the looper being idled, so ShadowLooper-driven main-thread work does not
        // run while ShowAd executes.
        Thread engine = new Thread(() -> {
            try { shown.set(show.invoke(activity, "R")); } catch (Exception e) { shown.set(e); }
        });
        engine.start();
        // After 300 ms with the main looper stopped, the show must still be waiting, which proves
        // it blocks on main-thread work.
        engine.join(300);
        assertTrue(engine.isAlive());
        // Once the looper runs, the show returns true and the static consent flag becomes true.
        while (engine.isAlive()) { shadowOf(Looper.getMainLooper()).idle(); engine.join(10); }
        assertEquals(true, shown.get());
        assertTrue(AdServicesBase.mDidConsent);
    }

    @Test
    public void gdprChoiceIsStored() throws Exception {
        // The full query text is stored as the "GDPR" value in the "AdServices" preferences, and a
        // later choice replaces the earlier one.
        call("Query", "ads:relevant");
        assertEquals("ads:relevant", activity.getSharedPreferences("AdServices", 0).getString("GDPR", null));
        call("Query", "ads:lessrelevant");
        assertEquals("ads:lessrelevant", activity.getSharedPreferences("AdServices", 0).getString("GDPR", null));
    }

    @Test
    public void advertisingIdIsTheStandInsId() throws Exception {
        // QueryString("ads:id") returns the same value the services object keeps in
        // mAdvertisingID.
        assertEquals("00000000-0000-0000-0000-000000000000", call("QueryString", "ads:id"));
        assertEquals("00000000-0000-0000-0000-000000000000", ads().mAdvertisingID);
    }

    /** An app whose strings.xml turns IronSource off and gives MyAdmobBanner the value the test sets. */
    public static class UnsetIdsApp extends Application {
        /**
         * Static because Robolectric creates the application itself; the test sets the value
         * before building each activity.
         */
        static String banner;
        private Resources res;

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            // Built once and cached, so every call returns the same Resources with the overridden
            // getString. It shares the original assets, metrics and configuration.
            if (res == null) res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Strings are matched by entry name, so any resource with these names is
                    // overridden whatever its id. All other ids fall through to the normal lookup.
                    String name = getResourceEntryName(id);
                    return name.equals("HasIronsource") ? "false" : name.equals("MyAdmobBanner") ? banner : super.getString(id);
                }
            };
            return res;
        }
    }

    @Test
    @Config(application = UnsetIdsApp.class)
    public void replaceOrNullValuesCountAsUnset() throws Exception {
        // Three banner ids: two expected to count as unset, and one starting with "ca-" that
        // counts as set.
        for (String value : new String[] { "REPLACE_WITH_BANNER_ID", "NULL", "ca-app-pub-1/2" }) {
            UnsetIdsApp.banner = value;
            activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
            call("StartAds", "");
            // HasIronsource reads "false" in this app, so only AdMob is added.
            assertEquals(1, providers().size());
            // Waits for AdMob's start and reward load. The loop below then joins every live thread
            // whose stack shows an AdTaskRunnable frame, for up to 30 seconds each, so the banner
            // check does not race it.
            await(() -> admob().mStarted && admob().mIsAdReady[0]);
            // AdMob's start thread has initialised by now; wait for it to finish with the banner.
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
                if (Arrays.toString(t.getValue()).contains("AdTaskRunnable")) t.getKey().join(30000);
            // The value itself is the assertion message. Worked case: "NULL" does not start with
            // "ca-", so no banner view is expected and IsAdReady("B") must be false;
            // "ca-app-pub-1/2" expects both to be true.
            assertEquals(value, value.startsWith("ca-"), admob().mBanner != null);
            assertEquals(value, value.startsWith("ca-"), call("IsAdReady", "B"));
        }
    }
}
