package com.callarex.Chuzzle2;

import android.app.Dialog;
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
    	SharedPreferences settings = rateDialog.activity.getSharedPreferences("android_settings", 0);
    	SharedPreferences.Editor settingsEditor = settings.edit();
    	settingsEditor.putBoolean(rateDialog.activity.aNoShowID, true);
    	settingsEditor.commit();
    	
    	dialog.dismiss();
    }
}
