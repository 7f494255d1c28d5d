/*
 * Packs several small deferred jobs into one Runnable: the constructor stores an untyped target
 * and a kind number, and run() switches on the kind, casts the target to the class that branch
 * expects and acts on it. Nothing checks the pair when the object is built, so a target of the
 * wrong class for its kind fails with a ClassCastException only when run() executes.
 */
package SelviTo;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.e.b$b;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.concurrent.CountDownLatch;

//----------------------------------------------------------------
// AdTaskRunnable - A Runnable used for a few things...
//
// Kind:
//  0 - Start the Admob ad services
//  1 - Hand a task to its executor
//  2 - Count down a latch
//  3 - IronSource - Load a native ad
//  4 - IronSource test suite - Remove its views
//  5 - IronSource test suite - Set a flag
//  6 - IronSource test suite - UI ready
//  7 - IronSource test suite - UI ready
//----------------------------------------------------------------
public final class AdTaskRunnable implements Runnable
    {
    /**
     * Selects the branch in run(); values 0 to 6 are matched by their own cases, and every other
     * value, including 7, takes the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the class the chosen kind expects.
     */
    public final Object target;


    public AdTaskRunnable( Object target, int kind )
        {
        this.kind = kind;
        this.target = target;
        }

        
    @Override
    public final void run()
        {
        switch( kind )
            {
            case 0:
            // Hands the Admob services object to its static start routine.
            RaptAdServices_Admob.runStartLambda( (RaptAdServices_Admob) target );
            break;

            case 1:
            // Wraps the target in a new f0.h_2 built with the value 3 and passes that to the f
            // method of the target's d field, cast to g0.j_2.
            final f0.o_2 taskHost = (f0.o_2) target;
            final f0.h_2 task = new f0.h_2( taskHost, 3 );
            ((g0.j_2) taskHost.d).f( task );
            break;

            case 2:
            final CountDownLatch countDownLatch = (CountDownLatch) target;
            // Releases one count, so a thread blocked in await() on this latch resumes once the
            // count reaches zero.
            countDownLatch.countDown();
            break;

            case 3:
            final LevelPlayNativeAd nativeAd = (LevelPlayNativeAd)target;
            // compareAndSet lets the setup below run only on the first run for this ad; later runs
            // skip to the load step using the controller and placement stored then.
            if (nativeAd.g.compareAndSet(false, true)) {
                nativeAd.d = com.ironsource.mediationsdk.z_2.a().b();
                final com.ironsource.mediationsdk.adunit.c.g_2 controller = nativeAd.d;
                if (controller != null) {
                    controller.a(nativeAd);
                    final com.ironsource.mediationsdk.model.i_2 configurations = com.ironsource.mediationsdk.z_2.a().f.c.a;
                    com.ironsource.mediationsdk.model.j_2 placementConfig;
                    // With no configuration loaded, the Placement is built from a null config.
                    if (configurations == null) {
                        placementConfig = null;
                    } else {
                        // Use the named placement, else the default one
                        final String placementName = nativeAd.a;
                        // A null or empty name, or a name the configuration returns null for, both
                        // fall back to the default placement from b().
                        if (!TextUtils.isEmpty(placementName)) {
                            placementConfig = configurations.a(placementName);
                            if (placementConfig == null) {
                                placementConfig = configurations.b();
                            }
                        } else {
                            placementConfig = configurations.b();
                        }
                    }
                    nativeAd.b_3 = new Placement(placementConfig);
                }
            }
            // A controller stored on any earlier run is used here, and is handed the stored
            // placement.
            final com.ironsource.mediationsdk.adunit.c.g_2 loadController = nativeAd.d;
            if (loadController != null) {
                loadController.a(nativeAd.b_3);
                break;
            }
            // With no controller, the ad's listener, if set, receives an init-failure error; with
            // neither, the run does nothing.
            final LevelPlayNativeAdListener listener = nativeAd.c;
            if (listener != null) {
                listener.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                break;
            }

            break;

            case 4:
            final com.ironsource.mediationsdk.testSuite.a_2 testSuiteView = (com.ironsource.mediationsdk.testSuite.a_2) target;
            // The view's children are removed even when a.get() yields no activity; only the
            // detach from the container depends on that activity.
            final ViewGroup viewGroup = testSuiteView.c;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            final TestSuiteActivity testSuiteActivity = testSuiteView.a.get();
            if (testSuiteActivity != null) {
                final ViewGroup container = testSuiteActivity.getContainer();
                if (container != null) {
                    container.removeView(testSuiteView.c);
                }
            }
            testSuiteView.c = null;
            break;

            case 5:
            final com.ironsource.mediationsdk.testSuite.e.b testSuiteBridge = (com.ironsource.mediationsdk.testSuite.e.b) target;
            // Only sets the flag f; the run has no other effect.
            testSuiteBridge.f = true;
            break;

            case 6:
            final com.ironsource.mediationsdk.testSuite.c.a_2 uiLifeCycleListener = (com.ironsource.mediationsdk.testSuite.c.a_2) target;
            uiLifeCycleListener.onUIReady();
            break;

            default:
            // Kinds 6 and 7 both call onUIReady, on listeners of two different classes; this
            // branch also catches any kind above 7.
            final b$b bridgeListener = (b$b) target;
            bridgeListener.onUIReady();
            }
        }
    }
