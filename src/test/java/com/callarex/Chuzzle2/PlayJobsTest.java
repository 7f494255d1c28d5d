/*
 * Exercises the activity's Play Games layer under Robolectric through reflective Query calls, the
 * public RaptPlayServices_* methods and private fields of RaptPlayServices. start builds the
 * activity and idles the main looper, so the silent sign-in made on resume has finished before any
 * test runs. The save, list and signOut helpers also idle after their call, because these jobs
 * complete only when the main looper runs. Stored saves and unlocked achievements are read back
 * through A0.r_2.f and A0.a_2.f, and sign-in screens are answered through ShadowActivity.
 */
package com.callarex.Chuzzle2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import SelviTo.RaptPlayServices;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Play Games jobs, driven as the engine drives them: queries and RaptPlayServices_* on the activity. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    private Chuzzle2Activity activity;

    /**
     * Runs every task queued on the main looper up to now.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Query is reached by reflection, so an exception thrown inside it reaches the test wrapped in
     * InvocationTargetException.
     */
    private int query(String q) throws Exception {
        Method m = Chuzzle2Activity.class.getDeclaredMethod("Query", String.class);
        m.setAccessible(true);
        return (Integer) m.invoke(activity, q);
    }

    /**
     * Reads a private field of the given instance by name.
     */
    private static Object field(RaptPlayServices play, String name) throws Exception {
        Field f = RaptPlayServices.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(play);
    }

    /** The activity comes up; silent sign-in on resume finishes once the main looper runs. */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
        idle();
    }

    private void save(String name, String text) {
        // getBytes() uses the platform default charset, and the tests compare against the same
        // call.
        activity.RaptPlayServices_SaveSnapshot(name, text.getBytes());
        idle();
    }

    private String list() {
        activity.RaptPlayServices_StartGetSnapshotList();
        idle();
        // One round of idling must be enough for the list to be complete.
        assertTrue(activity.RaptPlayServices_IsGetSnapshotListComplete());
        return activity.RaptPlayServices_GetSnapshotList();
    }

    private void signOut() throws Exception {
        assertEquals(0, query("playservices:signout"));
        idle();
    }

    @Test
    public void existsAnswersOneAndSetsCloudFlag() throws Exception {
        Field hasCloud = RaptPlayServices.class.getDeclaredField("mHasCloud");
        hasCloud.setAccessible(true);
        // The flag is cleared first, so the test shows that the exists query sets it again.
        hasCloud.set(activity.mRaptPlayServices, false);
        assertEquals(1, query("playservices:exists"));
        assertTrue((Boolean) hasCloud.get(activity.mRaptPlayServices));
    }

    @Test
    public void silentSignInOnResumeMakesClientsAndChecksCloud() throws Exception {
        assertEquals(1, query("playservices:issignedin"));
        assertEquals(0, query("playservices:issigningin"));
        // A non-null achievements client shows that the silent sign-in completed.
        assertNotEquals(null, field(activity.mRaptPlayServices, "mAchievementsClient"));
        assertEquals(0, query("playservices:hasclouddata"));
        save("slot", "data");
        // A second activity of the same app finds the stored account and the saved game.
        activity = Robolectric.buildActivity(Chuzzle2Activity.class).setup().get();
        assertEquals(1, query("playservices:issignedin"));
        assertEquals(1, query("playservices:hasclouddata"));
    }

    @Test
    public void signOutThenSilentSignInFailsWithErrorText() throws Exception {
        signOut();
        assertEquals(0, query("playservices:issignedin"));
        // signinsilently answers 0 at once and reports signing in until the looper runs; the
        // failure then leaves its error text.
        assertEquals(0, query("playservices:signinsilently"));
        assertEquals(1, query("playservices:issigningin"));
        idle();
        assertEquals(0, query("playservices:issigningin"));
        assertEquals(0, query("playservices:issignedin"));
        assertEquals("Do you have Google Play Games installed?", activity.QueryString("playservices:geterror"));
    }

    @Test
    public void signInThroughIntent() throws Exception {
        signOut();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(0, query("playservices:signin"));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Sign-in starts with request code 1000. A second signin while that one is pending answers
        // 0 and starts nothing.
        assertEquals(1000, started.requestCode);
        assertEquals(1, query("playservices:issigningin"));
        assertEquals(0, query("playservices:signin"));
        assertNull("second request while pending", shadow.getNextStartedActivityForResult());

        // Cancelled: no account comes back, only a status with its text.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501, "Sign-in cancelled", null, null)));
        assertEquals(0, query("playservices:issignedin"));
        assertEquals(0, query("playservices:issigningin"));
        assertEquals("Sign-in cancelled", activity.QueryString("playservices:geterror"));
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Unknown error!", activity.QueryString("playservices:geterror"));

        // The sign-in screen answers with the device's player.
        assertEquals(0, query("playservices:signin"));
        started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, m0.f_2.c(activity, started.intent));
        assertEquals(1, query("playservices:issignedin"));
        assertEquals(0, query("playservices:issigningin"));
        idle();
        assertEquals(0, query("playservices:hasclouddata"));
    }

    @Test
    public void saveListLoadAndDelete() throws Exception {
        save("alpha", "first");
        save("beta", "second");
        // Saving alpha a second time replaces its data instead of adding an entry, so the
        // '|'-joined list names each save once.
        save("alpha", "first again");
        assertEquals(1, query("playservices:hasclouddata"));
        assertEquals("alpha|beta", list());

        int a = activity.RaptPlayServices_StartLoadSnapshot("alpha");
        int b = activity.RaptPlayServices_StartLoadSnapshot("beta");
        // Load slots are numbered from 0 in the order the loads start.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(a, b));
        idle();
        assertTrue(activity.RaptPlayServices_IsSnapshotLoadComplete(a));
        assertArrayEquals("first again".getBytes(), activity.RaptPlayServices_GetLoadedSnapshotData(a));
        // Reading the data frees the slot. The next load takes slot 0 again, and the load after it
        // gets 2 because slot 1 is still held by b.
        assertNull("read once", activity.RaptPlayServices_GetLoadedSnapshotData(a));
        assertEquals("freed slot reused", 0, activity.RaptPlayServices_StartLoadSnapshot("beta"));
        assertEquals(2, activity.RaptPlayServices_StartLoadSnapshot("alpha"));
        idle();
        // Slot 0 now holds beta's data, and so does b, which was never read.
        assertArrayEquals("second".getBytes(), activity.RaptPlayServices_GetLoadedSnapshotData(0));
        assertArrayEquals("second".getBytes(), activity.RaptPlayServices_GetLoadedSnapshotData(b));

        activity.RaptPlayServices_DeleteSnapshot("alpha");
        idle();
        assertEquals("beta", list());
        // The delete also removes alpha from the stored saves.
        assertFalse(A0.r_2.f(activity).containsKey("alpha"));
    }

    @Test
    public void loadingADeletedSaveGivesNoDataAndFreesTheSlot() {
        save("Profile_A", "data");
        activity.RaptPlayServices_DeleteSnapshot("Profile_A");
        idle();
        int slot = activity.RaptPlayServices_StartLoadSnapshot("Profile_A");
        idle();
        assertTrue(activity.RaptPlayServices_IsSnapshotLoadComplete(slot));
        assertNull(activity.RaptPlayServices_GetLoadedSnapshotData(slot));
        // Reading the null result still frees the slot, so the same index comes back.
        assertEquals(slot, activity.RaptPlayServices_StartLoadSnapshot("Profile_A"));
    }

    @Test
    public void waitingSaveReturnsOnlyAfterCommit() throws Exception {
        // With waitsnapshots=yes, SaveSnapshot blocks its caller until the commit, so the save
        // runs on its own thread.
        assertEquals(1, query("playservices:waitsnapshots=yes"));
        Thread engine = new Thread(() -> activity.RaptPlayServices_SaveSnapshot("slot", new byte[] {1, 2, 3}));
        engine.start();
        // After 300 ms without idling the looper, the saving thread must still be blocked.
        engine.join(300);
        assertTrue("returned before the commit", engine.isAlive());
        // The commit's listeners run on the main looper; the engine's wait polls every 100 ms.
        for (long end = System.currentTimeMillis() + 20_000; engine.isAlive() && System.currentTimeMillis() < end; ) {
            idle();
            engine.join(20);
        }
        assertFalse(engine.isAlive());
        // The stored entry holds the saved bytes and the "RSavegame" value the save sets.
        assertArrayEquals(new byte[] {1, 2, 3}, A0.r_2.f(activity).get("slot").b.a);
        assertEquals("RSavegame", A0.r_2.f(activity).get("slot").a.l);
    }

    @Test
    public void achievementsUnlockAndShow() throws Exception {
        // getachievement answers 0 with or without a ":100" suffix, and each id is recorded in the
        // order it was unlocked.
        assertEquals(0, query("playservices:getachievement:CgkI_first:100"));
        assertEquals(0, query("playservices:getachievement:CgkI_second"));
        assertEquals(Arrays.asList("CgkI_first", "CgkI_second"), Arrays.asList(A0.a_2.f(activity).toArray()));
        assertEquals(0, query("playservices:showachievements"));
        idle();
        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        // After idling, showachievements has started the VIEW_ACHIEVEMENTS screen with request
        // code 1001.
        assertEquals(1001, shown.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shown.intent.getAction());
    }

    @Test
    public void localCloudIsDocumentsFolderNamedAfterTitle() {
        // The path is the public Documents folder followed by the activity title, and the query
        // creates that folder.
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                activity.getTitle().toString());
        assertEquals(expected.toString(), activity.QueryString("playservices:localcloud"));
        assertTrue(expected.isDirectory());
    }

    @Test
    public void placeholderAppIdAnswersZeroAndDoesNothing() throws Exception {
        // A RaptPlayServices given the placeholder id answers 0 to each listed query, starts no
        // activity and holds no account.
        RaptPlayServices play = new RaptPlayServices();
        play.SetActivity(activity, "REPLACE_GOOGLE_PLAY_ID");
        activity.mRaptPlayServices = play;
        for (String q : new String[] {"playservices:exists", "playservices:signin", "playservices:signinsilently",
                "playservices:waitsnapshots=yes", "playservices:issigningin"})
            assertEquals(q, 0, query(q));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(field(play, "mGoogleAccount"));
    }

    @Test
    public void notSignedInSnapshotCallsAnswerAsCodeSays() throws Exception {
        save("slot", "data");
        signOut();
        activity.RaptPlayServices_SaveSnapshot("other", new byte[] {1});
        activity.RaptPlayServices_StartGetSnapshotList();
        assertTrue(activity.RaptPlayServices_IsGetSnapshotListComplete());
        assertEquals("", activity.RaptPlayServices_GetSnapshotList());
        assertEquals(-1, activity.RaptPlayServices_StartLoadSnapshot("slot"));
        assertTrue(activity.RaptPlayServices_IsSnapshotLoadComplete(0));
        assertNull(activity.RaptPlayServices_GetLoadedSnapshotData(0));
        activity.RaptPlayServices_DeleteSnapshot("slot");
        idle();
        assertEquals(Arrays.asList("slot"), Arrays.asList(A0.r_2.f(activity).keySet().toArray()));
    }
}
