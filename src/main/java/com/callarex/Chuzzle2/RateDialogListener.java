package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Action 0 opens this app's store page; any other value only closes the dialog. Both paths set
 * aNoShowID so the prompt stays hidden.
 */
public final class RateDialogListener implements View.OnClickListener {
    public final int action;
    public final RateDialog activityRef;
    public final Dialog dialog;

    public RateDialogListener(RateDialog activityRef, final Dialog dialog, int action) {
        this.action = action;
        this.activityRef = activityRef;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            // POSITIVE
            case 0:
                Chuzzle2Activity chuzzle2Activity = (Chuzzle2Activity) activityRef.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                Chuzzle2Activity activity1 = (Chuzzle2Activity) activityRef.activity;
                sb.append(activity1.getPackageName());
                // The store page is opened before the preference is written.
                chuzzle2Activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                Chuzzle2Activity activity2 = (Chuzzle2Activity) activityRef.activity;
                SharedPreferences.Editor editor = activity2.getSharedPreferences("android_settings", 0).edit();
                editor.putBoolean(((Chuzzle2Activity) activityRef.activity).aNoShowID, true);
                // commit writes synchronously, so the flag is stored before the dialog closes.
                editor.commit();
                dialog.dismiss();
                return;
            // NEGATIVE
            default:
                Chuzzle2Activity activity = (Chuzzle2Activity) this.activityRef.activity;
                SharedPreferences.Editor editor2 = activity.getSharedPreferences("android_settings", 0).edit();
                editor2.putBoolean(((Chuzzle2Activity) activityRef.activity).aNoShowID, true);
                editor2.commit();
                dialog.dismiss();

        }
    }
}
