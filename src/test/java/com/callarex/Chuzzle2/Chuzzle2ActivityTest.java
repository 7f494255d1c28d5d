/*
 * Checks the activity's jobs as the native engine sees them: lifecycle, touch, keyboard, sensors,
 * clipboard, dialogs, EGL and queries. Engine calls go through engine() by reflection on the test
 * thread. What the engine received is read back as log lines under the "Chuzzle2_ndk" tag, and
 * received() returns only the lines logged since its previous call. Surface callbacks are fired by
 * hand on the fake surface holder, and battery capacity is set on the BatteryManager shadow, since
 * both change what lifecycle events send. A fresh activity is built before each test.
 */
package com.callarex.Chuzzle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** The activity's jobs, driven as the engine drives them (its private methods through reflection). */
@RunWith(RobolectricTestRunner.class)
public class Chuzzle2ActivityTest {
    /**
     * Kept so tests can drive pause, resume, stop and destroy after setup.
     */
    private ActivityController<Chuzzle2Activity> controller;
    private Chuzzle2Activity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume before each test.
        controller = Robolectric.buildActivity(Chuzzle2Activity.class).setup();
        activity = controller.get();
    }

    private Object engine(String name, Object... args) throws Exception {
        // Takes the first declared method with this name and parameter count. Argument types are
        // not checked, and the call runs on the test thread.
        for (Method m : Chuzzle2Activity.class.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(activity, args);
            }
        throw new NoSuchMethodException(name);
    }

    private int query(String q) throws Exception {
        // Query answers arrive boxed, so the cast unboxes the engine's int.
        return (Integer) engine("Query", q);
    }

    /**
     * The number of engine log lines already returned by received().
     */
    private int seen;

    /** What the engine received since the last call. */
    private List<String> received() {
        List<String> lines = ShadowLog.getLogsForTag("Chuzzle2_ndk").stream().map(l -> l.msg).collect(Collectors.toList());
        List<String> since = lines.subList(seen, lines.size());
        seen = lines.size();
        return since;
    }

    private boolean logged(String tag, String msg) {
        // True if any line under the tag equals msg exactly, anywhere in the log, not just since
        // the last received().
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    private void surface(boolean created) {
        // Every callback registered on the fake holder gets the view's holder, as the system would
        // call them.
        SurfaceHolder holder = activity.m_View.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(activity.m_View).getFakeSurfaceHolder().getCallbacks())
            if (created) c.surfaceCreated(holder); else c.surfaceDestroyed(holder);
    }

    private void awaitEngine(String line) throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart (about 10 seconds), for a line logged from the game
        // thread. The assertion after the loop fails with that line as its message if it never
        // appears.
        for (int i = 0; i < 1000 && !logged("Chuzzle2_ndk", line); i++) Thread.sleep(10);
        assertTrue(line, logged("Chuzzle2_ndk", line));
    }

    private void battery(int capacity) {
        // Capacity is read from this shadow; the tests use 0 and 60 to change whether pause and
        // destroy reach the engine.
        BatteryManager bm = (BatteryManager) activity.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, capacity);
    }

    @Test
    public void lifecycleReachesTheEngine() throws Exception {
        // StartTest covers the first surface starting the engine and its thread; this covers what
        // the engine is told before OSCoreStartup, later surfaces, pause, resume and destroy.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "c0ffee42");
        // Drops lines logged during setup. The device id set above must then be among the lines
        // sent before OSCoreStartup.
        received();
        surface(true);
        awaitEngine("AppThread() running");
        List<String> got = received();
        // Only the lines before OSCoreStartup are compared, in order. If OSCoreStartup is missing,
        // indexOf gives -1, Math.max turns it into 0, and the empty list fails the comparison
        // instead of throwing.
        assertEquals(Arrays.asList("SetDeviceID(c0ffee42)", "SetIsSmallDevice()", "PassAssets(AssetManager)"),
                got.subList(0, Math.max(0, got.indexOf("OSCoreStartup()"))));
        // A second created surface resumes the engine instead of starting it again.
        surface(true);
        assertEquals(Arrays.asList("OSCoreResume()"), received());

        // With capacity 0, pause does not send the engine to the background.
        battery(0);
        controller.pause();
        assertFalse(received().contains("OSCoreBackground()"));
        // With capacity 60, resume and pause each send one line.
        battery(60);
        controller.resume();
        assertEquals(Arrays.asList("OSCoreResume()"), received());
        controller.pause();
        assertEquals(Arrays.asList("OSCoreBackground()"), received());
        // With the surface destroyed, resume sends nothing; the next created surface sends the
        // resume.
        surface(false);
        controller.resume();
        assertEquals(Arrays.asList(), received());
        surface(true);
        assertEquals(Arrays.asList("OSCoreResume()"), received());

        // The game thread ends the process once the engine returns; keep this JVM alive.
        SecurityManager old = System.getSecurityManager();
        // System.exit on the game thread becomes a SecurityException, every other permission is
        // allowed, and the uncaught-exception report is silenced. Both are put back in finally,
        // even if a step fails.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {});
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) {}
        });
        try {
            controller.pause().stop().destroy();
            // The game thread is in a private field. Joining it for up to 5 seconds lets its last
            // lines reach the log before they are read.
            java.lang.reflect.Field game = Chuzzle2Activity.class.getDeclaredField("m_MainThread");
            game.setAccessible(true);
            ((Thread) game.get(activity)).join(5000);
        } finally {
            System.setSecurityManager(old);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        List<String> end = received();
        // containsAll checks only that both lines appear, not their order.
        assertTrue(end.toString(), end.containsAll(Arrays.asList("OSCoreShutdown()", "AppThread() returns")));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void leavingBeforeTheSurfaceExistsShutsDown() {
        // With no charge the engine isn't told to shut down, which would end other tests' engines.
        battery(0);
        // Leaving without ever creating a surface must still end with the activity destroyed.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    /**
     * An 800 by 1280 dp screen at mdpi: the engine still starts but is not told it is a small
     * device.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void largeScreenIsNotSmallDevice() {
        received();
        surface(true);
        List<String> got = received();
        assertTrue(got.contains("OSCoreStartup()"));
        assertFalse(got.contains("SetIsSmallDevice()"));
    }

    @Test
    public void startupCommandRunsQueriesAndLogsTheRest() throws Exception {
        // No CHUZZLE2_STARTUP_COMMAND: the engine answered "" and nothing ran or failed.
        assertTrue(logged("Chuzzle2_ndk", "GetStartupCommand() = "));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Startup Command")));
        // Each query tag runs as a Query, so multitouch is turned off and the back-button override
        // on. Any other tag is only logged as unhandled, with its name and value.
        engine("ProcessStartupCommand", "<query>disable_multitouch</query><query>backbutton_override</query><zoom>2</zoom>");
        assertFalse(activity.mMultiTouch);
        assertTrue(activity.mOverrideBackButton);
        assertTrue(logged(IDS.LOG, "RAPT>Unhandled Startup Command: zoom = 2"));
        // An unclosed tag fails to parse, so no query runs, and multitouch stays off from the
        // previous command.
        engine("ProcessStartupCommand", "<query>enable_multitouch");
        assertFalse(activity.mMultiTouch);
        assertTrue(logged(IDS.LOG, "RAPT>Parsing Startup Command Failed! (Did you put a ; after one of the strings?)"));
    }

    private static MotionEvent touch(int action, float... idxy) {
        // Arguments come in triples of pointer id, x and y; for example (0, 10, 20) is one pointer
        // with id 0 at (10, 20).
        int n = idxy.length / 3;
        int[] ids = new int[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = (int) idxy[3 * i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = idxy[3 * i + 1];
            coords[i].y = idxy[3 * i + 2];
        }
        // The remaining fields are metaState 0 and x and y precision 1, with device id, edge
        // flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, n, ids, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchReachesTheEngine() throws Exception {
        View v = activity.m_View;
        received();
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 10, 20));
        // Pointer index 1 is shifted into the action's index bits, so the second pointer, id 1, is
        // the one going down, and only it gets a start.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, 20, 1, 30, 40));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 11, 21, 1, 31, 41));
        // Only the lifted pointer, id 1, is reported, at its position in this event; pointer 0's
        // position here is not sent.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 11, 21, 1, 32, 42));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 12, 22));
        assertEquals(Arrays.asList("PostTouchStartMessage(0, 10, 20)", "PostTouchStartMessage(1, 30, 40)",
                "PostTouchMoveMessage(0, 11, 21)", "PostTouchMoveMessage(1, 31, 41)", "PostTouchEndMessage(1, 32, 42)",
                "PostTouchEndMessage(0, 12, 22)"), received());

        query("disable_multitouch");
        // With multitouch off, only pointer 3, the first one down, appears: its start and a single
        // move, though two later events carry it at (7, 8). Pointer 4 never appears.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 3, 1, 2));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3, 1, 2, 4, 5, 6));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 3, 7, 8, 4, 9, 9));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 4, 9, 9));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 3, 7, 8));
        assertEquals(Arrays.asList("PostTouchStartMessage(3, 1, 2)", "PostTouchMoveMessage(3, 7, 8)"), received());

        query("enable_multitouch");
        // With multitouch back on, one move event with two pointers gives a line for each.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 3, 7, 8, 4, 9, 9));
        assertEquals(2, received().size());
    }

    @Test
    public void keyboardShowsHidesAndSendsInput() throws Exception {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing and hiding are checked through the input method shadow's visible flag.
        engine("ShowKeyboard");
        assertTrue(shadowOf(imm).isSoftInputVisible());
        engine("HideKeyboard");
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Input reaches the engine through this connection; the expected list below pairs each
        // call with the lines it sends.
        InputConnection ic = activity.m_View.onCreateInputConnection(new EditorInfo());
        received();
        ic.commitText("a", 1);
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        ic.deleteSurroundingText(3, 0);
        // Reading the list: commitText("a") sends a char, a key down and a key up, all 97; Enter
        // down and up send 13; Del up sends key up 3 and char 8; key 7 up sends key up and char
        // 55; A key down sends nothing; deleteSurroundingText(3, 0) sends one char 8, not three.
        assertEquals(Arrays.asList("PostCharMessage(97)", "PostKeyDownMessage(97)", "PostKeyUpMessage(97)",
                "PostKeyDownMessage(13)", "PostKeyUpMessage(13)", "PostKeyUpMessage(3)", "PostCharMessage(8)",
                "PostKeyUpMessage(55)", "PostCharMessage(55)", "PostCharMessage(8)"), received());
    }

    @Test
    public void keyboardHeightReachesTheEngine() {
        View content = activity.findViewById(android.R.id.content);
        View root = content.getRootView();
        // The root size before any change, reused below to make the root taller.
        int w = root.getWidth(), h = root.getHeight();
        received();
        // With the root as tall as the visible frame nothing is covered, so 0 is posted.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList("PostObscureBottom(0)"), received());
        // A keyboard covering 600 px: the root is taller than the visible frame.
        root.layout(0, 0, w, h + 600);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(Arrays.asList("PostObscureBottom(600)"), received());
    }

    @Test
    public void backButtonFollowsOverride() throws Exception {
        // The override sends a back message to the engine and keeps the activity open.
        // "BACKBUTTON_NORMAL" in capitals still turns it off, after which back finishes the
        // activity with no message.
        query("backbutton_override");
        received();
        activity.onBackPressed();
        assertEquals(Arrays.asList("PostBackMessage()"), received());
        assertFalse(activity.isFinishing());
        query("BACKBUTTON_NORMAL");
        activity.onBackPressed();
        assertTrue(received().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tiltComesFromRotationVector() {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // An accelerometer and a rotation-vector sensor are both registered before HasSensor is
        // first asked.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(rotation);
        assertTrue(activity.HasSensor());
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(rotation).setValues(new float[] {0.1f, 0.2f, 0.3f}).build());
        // x and y are swapped: the vector (0.1, 0.2, 0.3) gives tilt x 0.2, tilt y 0.1 and tilt z
        // 0.3, compared with no tolerance.
        assertEquals(0.2f, activity.GetTiltX(), 0);
        assertEquals(0.1f, activity.GetTiltY(), 0);
        assertEquals(0.3f, activity.GetTiltZ(), 0);
    }

    @Test
    public void noRotationSensorMeansNoSensorForGood() {
        // The first answer holds: a rotation sensor added afterwards does not change HasSensor.
        assertFalse(activity.HasSensor());
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        assertFalse(activity.HasSensor());
    }

    @Test
    public void clipboardCopyAndReadFromEngineThread() throws Exception {
        // Copying runs on the test thread. Reading is done from another thread while the main
        // looper is idled, up to 500 waits of 20 ms.
        activity.CopyToClipboard("chuzzle");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("chuzzle", cm.getPrimaryClip().getItemAt(0).getText().toString());
        String[] got = new String[1];
        Thread engine = new Thread(() -> got[0] = activity.GetClipboardString());
        engine.start();
        for (int i = 0; i < 500 && engine.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            engine.join(20);
        }
        assertEquals("chuzzle", got[0]);
    }

    private static Button button(View v, String text) {
        // A depth-first search through the view tree for a Button whose text matches exactly; null
        // when none does.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    private Dialog rate() throws Exception {
        // The latest dialog is compared before and after the query, so null means the query showed
        // no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        query("rate:Chuzzle");
        Dialog d = ShadowDialog.getLatestDialog();
        return d == before ? null : d;
    }

    @Test
    public void ratePromptRateLaterNever() throws Exception {
        // The prompt is titled with the name after "rate:" and has three buttons. Later closes it
        // without opening anything, so the prompt can be shown again.
        Dialog d = rate();
        assertTrue(d.isShowing());
        assertEquals("Rate Chuzzle?", shadowOf(d).getTitle().toString());
        View root = d.getWindow().getDecorView();
        for (String b : new String[] {"Rate Chuzzle", "Later", "Never!"}) assertTrue(b, button(root, b) != null);
        button(root, "Later").performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        d = rate();
        // Rating opens the store page for the package, and afterwards the prompt is not shown
        // again.
        button(d.getWindow().getDecorView(), "Rate Chuzzle").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.callarex.Chuzzle2", store.getDataString());
        assertFalse(d.isShowing());
        assertNull(rate());
    }

    @Test
    public void neverStopsThePrompt() throws Exception {
        Dialog d = rate();
        // Never closes the prompt without opening anything and stops it for good.
        button(d.getWindow().getDecorView(), "Never!").performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(rate());
    }

    @Test
    public void openUrlStartsView() {
        // The URL goes out unchanged as the data of an ACTION_VIEW intent.
        activity.OpenURL("https://example.com/chuzzle");
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.com/chuzzle", i.getDataString());
    }

    @Test
    public void screenSizeFromDisplayThenSurface() {
        DisplayMetrics dm = new DisplayMetrics();
        // Before any surface change the sizes match the display metrics; once the surface reports
        // 1080 by 1920, they follow the surface.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        assertEquals(dm.widthPixels, activity.GetScreenXRes());
        assertEquals(dm.heightPixels, activity.GetScreenYRes());
        shadowOf(activity.m_View).getFakeSurfaceHolder().emitSurfaceChanged(0, 1080, 1920);
        assertEquals(1080, activity.GetScreenXRes());
        assertEquals(1920, activity.GetScreenYRes());
    }

    @Test
    public void glContextThroughEgl() throws Exception {
        received();
        // Making the context current before InitGLES leaves no current context, so the query
        // answers 0.
        engine("MakeContextCurrent");
        assertEquals(0, query("isglcontextcurrent"));
        engine("InitGLES");
        List<String> got = received();
        // The log shows the display, initialisation and context-creation calls.
        assertTrue(got.toString(), got.contains("eglGetDisplay() = 1") && got.contains("eglInitialize(1)"));
        assertTrue(got.toString(), got.stream().anyMatch(s -> s.startsWith("eglCreateContext(")));
        engine("MakeContextCurrent");
        assertEquals(1, query("isglcontextcurrent"));
        engine("SwapBuffers");
        assertTrue(received().stream().anyMatch(s -> s.startsWith("eglSwapBuffers(")));
        // A destroyed surface sets the view's flag; RestartDisplay clears it and makes the context
        // current again.
        surface(false);
        engine("RestartDisplay");
        assertFalse(activity.m_View.mSurfaceWasDestroyed);
        assertTrue(received().stream().anyMatch(s -> s.startsWith("eglMakeCurrent(")));
        engine("PauseDisplay");
        // After pausing and uninitialising, the context is destroyed and the display terminated,
        // so making it current again answers 0.
        engine("UninitGLES");
        got = received();
        assertTrue(got.toString(), got.stream().anyMatch(s -> s.startsWith("eglDestroyContext(")) && got.contains("eglTerminate(1)"));
        engine("MakeContextCurrent");
        assertEquals(0, query("isglcontextcurrent"));
    }

    @Test
    public void queriesRouteByPrefix() throws Exception {
        ActivityManager am = (ActivityManager) activity.getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // VRAM reports total memory in bytes. 1536 MiB is 1,610,612,736 and fits in an int, while
        // 4 GiB is 4,294,967,296 and is capped at Integer.MAX_VALUE. Query names ignore case, as
        // "VRAM" and "vram" show.
        mem.totalMem = 1536L << 20;
        shadowOf(am).setMemoryInfo(mem);
        assertEquals(1536 << 20, query("VRAM"));
        mem.totalMem = 4L << 30;
        shadowOf(am).setMemoryInfo(mem);
        assertEquals(Integer.MAX_VALUE, query("vram"));
        assertEquals(0, query("finish_multitasking"));
        assertEquals(35, query("Core:SDK"));
        // A tracking: query goes to the core handler, which logs it as unhandled under
        // "::GAMECORE". A prefix nobody handles, such as warp:, is logged under IDS.LOG; Query,
        // QueryString and QueryBytes each have their own message and answer 0, "" or null.
        assertEquals(0, query("tracking:level_start"));
        assertTrue(logged("::GAMECORE", "CORE>Unhandled CORE query: tracking:level_start"));
        assertEquals(0, query("warp:9"));
        assertTrue(logged(IDS.LOG, "RAPT> Unhandled Query: [warp:9]"));
        assertEquals("2.4.2", activity.QueryString("core:version"));
        assertEquals("", activity.QueryString("warp:9"));
        assertTrue(logged(IDS.LOG, "RAPT> Unhandled QueryString: [warp:9]"));
        assertNull(activity.QueryBytes("core:nothing"));
        assertTrue(logged("::GAMECORE", "CORE>Unhandled CORE QueryBytes = core:nothing"));
        assertNull(activity.QueryBytes("warp:9"));
        assertTrue(logged(IDS.LOG, "RAPT> Unhandled QueryBytes: [warp:9]"));
    }

    @Test
    public void adBlockFollowsHostsFile() throws Exception {
        // The code reads the machine's /etc/hosts, which a test must not change: it can only check
        // the answer against what that file says (an ad domain listed or not).
        boolean listed = Files.exists(Paths.get("/etc/hosts"))
                && Files.readAllLines(Paths.get("/etc/hosts")).stream().anyMatch(l -> l.contains("admob"));
        // The answer is compared only with what the hosts file lists.
        assertEquals(listed, activity.IsAdBlocked());
    }

    @Test
    public void immersiveFlagsPutBack() {
        View decor = activity.getWindow().getDecorView();
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Clearing the flags and reporting the change makes the activity set all six immersive
        // flags again.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(immersive, decor.getSystemUiVisibility());
        decor.setSystemUiVisibility(0);
        // Losing focus does not restore the flags; regaining it does.
        activity.onWindowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility());
        activity.onWindowFocusChanged(true);
        assertEquals(immersive, decor.getSystemUiVisibility());
    }
}
