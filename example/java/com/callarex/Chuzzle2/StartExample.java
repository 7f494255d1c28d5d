package com.callarex.Chuzzle2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric stands in for the device. It does the host's part only: launches the
 * activity, reports a battery level and the device's id, gives the GL view a phone-sized surface,
 * then pauses, stops and destroys the activity; the engine then shuts down and the process ends
 * with status 0.
 * Everything the engine stand-in receives is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        BatteryManager battery = RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f9a61c2d84b07e5");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<Chuzzle2Activity> controller =
                Robolectric.buildActivity(Chuzzle2Activity.class, launch).setup();
        Chuzzle2GLView view = controller.get().m_View;
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        }
        controller.pause().stop().destroy();
    }
}
