/*
 * Drives the activity's billing methods by reflection on the test thread and reads
 * RaptBillingServices' private state with field(). What the purchase flow returns is set through
 * the static V.c.owned list and V.c.flowResponse, which are reset before and after every test.
 * startBilling must run first: it idles the main looper until the first owned list has arrived.
 * purchase() then checks that a result only arrives after another idle.
 */
package com.callarex.Chuzzle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import SelviTo.RaptBillingServices;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Billing jobs, driven as the engine drives them; the store stand-in (V.c) is set to paid only here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Both are set by startBilling; billing is the services object the activity itself created.
     */
    private Chuzzle2Activity activity;
    private RaptBillingServices billing;

    /**
     * Runs before and after each test because these values are static and would otherwise leak
     * into other tests in the JVM. 1 is the flowResponse under which purchaseEndsUnpaid expects
     * the cancelled text.
     */
    @Before
    @After
    public void resetStore() {
        V.c.owned.clear();
        V.c.flowResponse = 1;
    }

    private Object call(String name, Object... args) throws Exception {
        // Matches name and parameter count, and, when there are arguments, a String first
        // parameter, so an overload taking another type is skipped. The method runs on the test
        // thread, so its main-thread work waits for idle().
        for (Method m : Chuzzle2Activity.class.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && (args.length == 0 || m.getParameterTypes()[0] == String.class)) {
                m.setAccessible(true);
                return m.invoke(activity, args);
            }
        throw new NoSuchMethodException(name);
    }

    private Object field(String name) throws Exception {
        Field f = RaptBillingServices.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(billing);
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static V.k_2 own(String id, int state) {
        // Builds purchase JSON. For own("removeads", 1) the token is "tok-removeads" and
        // acknowledged starts false; the tests treat state 1 as owned and 4 as pending.
        V.k_2 p = new V.k_2("{\"productId\":\"" + id + "\",\"purchaseToken\":\"tok-" + id
                + "\",\"orderId\":\"GPA.x\",\"purchaseState\":" + state + ",\"acknowledged\":false}");
        V.c.owned.add(p);
        return p;
    }

    private static V.k_2 stored(String id) {
        // Returns the first entry whose a() text contains the id, so a shorter id contained in
        // another id would match. Tests read null as an item that was removed.
        for (V.k_2 p : V.c.owned) if (p.a().contains(id)) return p;
        return null;
    }

    /** Starts the activity and billing; after the main looper runs, the owned list has arrived. */
    private void startBilling() throws Exception {
        activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
        billing = activity.mRaptBillingServices;
        // The query answers 0 at once and only starts fetching; the fetch flag stays set until the
        // main looper runs.
        assertEquals(0, call("Query", "billing:startup"));
        assertTrue((Boolean) field("mFetchingFirstPurchaseList"));
        idle();
        assertFalse("owned list never arrived", (Boolean) field("mWaiting"));
        assertFalse((Boolean) field("mFetchingFirstPurchaseList"));
    }

    private void purchase(String id) throws Exception {
        call("Purchase", id);
        // PurchaseComplete stays false until the main looper delivers the result, then turns true.
        assertFalse((Boolean) call("PurchaseComplete"));
        idle();
        assertTrue((Boolean) call("PurchaseComplete"));
    }

    @Test
    public void startupConnectsWithNothingOwned() throws Exception {
        startBilling();
        assertTrue(((List<?>) field("mPurchaseList")).isEmpty());
        assertFalse((Boolean) call("IsPurchased", "removeads"));
    }

    /**
     * With flowResponse left at 1 the purchase ends unpaid: no data, not owned, and nothing added.
     */
    @Test
    public void purchaseEndsUnpaid() throws Exception {
        startBilling();
        purchase("coins_100");
        assertFalse((Boolean) call("PurchaseSucceeded"));
        assertEquals("The purchase was cancelled before it could be completed.", call("PurchaseResultText"));
        assertEquals("", call("PurchaseData"));
        assertFalse((Boolean) call("IsPurchased", "coins_100"));
        assertTrue(V.c.owned.isEmpty());
    }

    @Test
    public void paidPurchaseKeepsTokenOrderAndOwnership() throws Exception {
        startBilling();
        // 0 makes this purchase paid.
        V.c.flowResponse = 0;
        purchase("removeads");
        assertTrue((Boolean) call("PurchaseSucceeded"));
        assertEquals("Purchase succeeded!", call("PurchaseResultText"));
        V.k_2 paid = stored("removeads");
        assertEquals(paid.b(), call("PurchaseData"));
        assertEquals(paid.c.optString("orderId"), billing.GetPurchaseOrderID());
        // Lookup ignores case: the item bought as "removeads" is found as "REMOVEADS".
        assertTrue((Boolean) call("IsPurchased", "REMOVEADS"));
        // Acknowledgement of a kept item only arrives after the main looper runs again.
        idle();
        assertTrue("kept items are acknowledged", stored("removeads").c.optBoolean("acknowledged"));
    }

    /**
     * Six owned items with three outcomes. removeads, level_forever and no_ads are kept and
     * acknowledged; coins_100 and gems_50 are consumed and removed; chapter_forever, in state 4,
     * is neither owned nor acknowledged.
     */
    @Test
    public void ownedItemsAreAcknowledgedOrConsumed() throws Exception {
        own("removeads", 1);
        own("coins_100", 1);
        own("gems_50", 1);
        own("level_forever", 1);
        own("no_ads", 1);
        own("chapter_forever", 4);
        startBilling();
        idle();
        for (String kept : new String[] {"removeads", "level_forever", "no_ads"}) {
            assertTrue(kept, (Boolean) call("IsPurchased", kept));
            assertTrue(kept, stored(kept).c.optBoolean("acknowledged"));
        }
        for (String consumed : new String[] {"coins_100", "gems_50"}) {
            assertFalse(consumed, (Boolean) call("IsPurchased", consumed));
            assertNull(consumed, stored(consumed));
        }
        assertFalse("pending is not owned", (Boolean) call("IsPurchased", "chapter_forever"));
        assertFalse(stored("chapter_forever").c.optBoolean("acknowledged"));
    }

    @Test
    public void acknowledgeAndConsumeByName() throws Exception {
        own("removeads", 1);
        startBilling();
        idle();
        // Clears the log so only messages caused by the calls below are checked.
        ShadowLog.clear();
        assertTrue("sent", (Boolean) call("AcknowledgePurchase", "removeads"));
        // Returns false for an item that is not owned.
        assertFalse((Boolean) call("AcknowledgePurchase", "coins_100"));
        // Consuming returns false yet takes effect: IsPurchased is false right away, and the item
        // is gone after idle.
        assertFalse((Boolean) call("ConsumePurchase", "removeads"));
        assertFalse((Boolean) call("IsPurchased", "removeads"));
        idle();
        assertNull(stored("removeads"));
        String log = ShadowLog.getLogsForTag("::GAMESTUDIO").toString();
        assertTrue(log, log.contains("(2) Purchase acknowledged and processed: Response Code: 0"));
        assertTrue(log, log.contains("(1) Purchase acknowledged and processed: Response Code: 0"));
    }

    @Test
    public void otherResponseCodesHaveTheirTexts() throws Exception {
        startBilling();
        // Each row holds a response code, the expected success and the result text. 7 counts as
        // success, and -3 and 3 share one text.
        Object[][] cases = {
            {7, true, "You already own this item!  No purchases were made!"},
            {-3, false, "The Google Play store is not responding!"},
            {3, false, "The Google Play store is not responding!"},
            {4, false, "This item is not available to buy!"},
            {6, false, "An unknown error occured!"},
        };
        for (Object[] c : cases) {
            // Each pass sets the response and buys coins_100 again, so every row runs a full
            // purchase.
            V.c.flowResponse = (Integer) c[0];
            purchase("coins_100");
            assertEquals("code " + c[0], c[1], call("PurchaseSucceeded"));
            assertEquals("code " + c[0], c[2], call("PurchaseResultText"));
        }
    }

    @Test
    public void restoreAndUnknownQueries() throws Exception {
        startBilling();
        call("RestorePurchases");
        // Restore completes without the looper being idled.
        assertTrue((Boolean) call("RestoreComplete"));
        ShadowLog.clear();
        assertEquals(0, call("Query", "billing:Nothing"));
        // The unhandled query is logged in lower case, although it was sent as "billing:Nothing".
        assertTrue(ShadowLog.getLogsForTag("::GAMESTUDIO").toString().contains("Unhandled Query: billing:nothing"));
        assertEquals("", activity.QueryString("billing:anything"));
        assertNull(activity.QueryBytes("billing:anything"));
    }
}
