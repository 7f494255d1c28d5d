/*
 * Handles the "Never!" button by storing true under the activity's aNoShowID key in the private
 * "android_settings" preferences, then dismissing the dialog.
 */
package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class NeverRateListener implements View.OnClickListener
{
    final RateDialog rateDialog;
    final Dialog dialog;

    NeverRateListener(RateDialog rateDialog, Dialog dialog)
    {
        this.rateDialog = rateDialog;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) 
    {
    	
    	//never ask again
    	SharedPreferences settings = rateDialog.activity.getSharedPreferences("android_settings", Context.MODE_PRIVATE);
    	SharedPreferences.Editor settingsEditor = settings.edit();
    	settingsEditor.putBoolean(rateDialog.activity.aNoShowID, true);
    	// commit() writes synchronously, so the flag is stored before the dialog closes.
    	settingsEditor.commit();
    	
    	dialog.dismiss();
    }
}
