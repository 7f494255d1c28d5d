package com.callarex.Chuzzle2;

import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final Chuzzle2Activity activity;

    public SystemUiListener(Chuzzle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Reapplies one fixed flag value on every change, overriding what the system just set.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
