/*
 * On each global layout pass, measures how much of the root view's height lies outside the visible
 * frame and tells the activity how much of the screen bottom is covered. Small gaps count as no
 * keyboard and restore immersive mode.
 */
package com.callarex.Chuzzle2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Chuzzle2Activity activity;
    public final View rootView;

    public KeyboardLayoutListener(Chuzzle2Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        // SHORT DELAY BEFORE MEASURING
        try {
            Thread.sleep(50);
        }
        catch ( Exception ee ) {}

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // For example, a root height of 2000 with a visible frame 1200 tall gives heightDiff 800.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);

        // Below 100 pixels the keyboard is treated as closed: nothing is reported as obscured and
        // the full-screen flags are applied again.
        if (heightDiff < 100) {
            activity.PostObscureBottom(0);

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        else
        {
            activity.mNavigationBarSize = Chuzzle2Activity.getNavigationBarSize(activity.getBaseContext());

            // The gap is scaled by mKeyboardRatio and then the navigation bar height is added; for
            // example, a ratio of 0.5 and a gap of 800 give 400 plus the bar's y size.
            int pos = (int) (activity.mKeyboardRatio * heightDiff);

            // SET THE NEW POSITION
            activity.PostObscureBottom(pos + activity.mNavigationBarSize.y);
        }

    }
}
