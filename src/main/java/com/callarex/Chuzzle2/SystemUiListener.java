/*
 * Listener for system UI visibility changes of the activity's window that pushes the decor view
 * back into sticky immersive mode.
 */
package com.callarex.Chuzzle2;

import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Chuzzle2Activity activity;

    public SystemUiListener(Chuzzle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Reapplies the immersive full-screen flags on every change, overriding what the system just set.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
