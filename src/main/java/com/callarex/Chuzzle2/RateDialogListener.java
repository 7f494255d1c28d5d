/*
 * Click handler for the rating dialog's buttons. Action 0 opens this package's store page through
 * a market URI; every action records aNoShowID as true in the "android_settings" preferences and
 * then closes the dialog.
 */
package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateDialogListener implements View.OnClickListener {
    public final int action;
    public final RateDialog rateDialog;
    public final Dialog dialog;

    public RateDialogListener(RateDialog rateDialog, final Dialog dialog, int action) {
        this.action = action;
        this.rateDialog = rateDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            // POSITIVE
            case 0:
                rateDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateDialog.activity.getPackageName())));
                // commit writes the flag synchronously, before the dialog is dismissed.
                SharedPreferences.Editor editor = rateDialog.activity.getSharedPreferences("android_settings", Context.MODE_PRIVATE).edit();
                editor.putBoolean(rateDialog.activity.aNoShowID, true);
                editor.commit();
                dialog.dismiss();
                return;
            // NEGATIVE
            default:
                SharedPreferences.Editor editor2 = rateDialog.activity.getSharedPreferences("android_settings", Context.MODE_PRIVATE).edit();
                editor2.putBoolean(rateDialog.activity.aNoShowID, true);
                editor2.commit();
                dialog.dismiss();

        }
    }
}
