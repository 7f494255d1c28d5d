/*
 * Builds the launcher activity under Robolectric, then feeds every callback registered on its
 * view's fake surface holder a surface-created and a 720x1280 surface-changed event. It then reads
 * the messages logged under the engine's tag, asserts that a startup message appeared by then, and
 * waits for a thread message.
 */
package com.callarex.Chuzzle2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: the launcher activity comes up and its surface starts the engine and its thread. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void surfaceStartsEngineAndGameThread() throws Exception {
        Chuzzle2Activity activity = Robolectric.buildActivity(Chuzzle2Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        SurfaceHolder holder = shadowOf(activity.m_View).getFakeSurfaceHolder();
        // Each callback gets created before changed, the order a real surface reports. The startup
        // assertion below runs right after, so that message must be logged during these calls.
        for (SurfaceHolder.Callback callback : shadowOf(activity.m_View).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        }
        List<String> engine = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chuzzle2_ndk"))
            engine.add(item.msg);
        assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.startsWith("OSCoreStartup")));
        // Polls up to 500 times at 20 ms (about ten seconds), since the thread message may arrive
        // later. Each pass clears and re-reads the list, so repeated reads never duplicate
        // entries.
        for (int i = 0; i < 500 && engine.stream().noneMatch(m -> m.startsWith("AppThread")); i++) {
            Thread.sleep(20);
            engine.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chuzzle2_ndk"))
                engine.add(item.msg);
        }
        assertTrue(engine.toString(), engine.stream().anyMatch(m -> m.startsWith("AppThread")));
    }
}
