package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateNowListener implements View.OnClickListener
{
    final RateDialog rateDialog;
    final Dialog dialog;

    RateNowListener(RateDialog rateDialog, Dialog dialog)
    {
        this.rateDialog = rateDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) 
    {
    	// Opens the store page of this app.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateDialog.activity.getPackageName()));
    	rateDialog.activity.startActivity(intent);
    	
    	//never ask again
    	SharedPreferences settings = rateDialog.activity.getSharedPreferences("android_settings", Context.MODE_PRIVATE);
    	SharedPreferences.Editor settingsEditor = settings.edit();
    	settingsEditor.putBoolean(rateDialog.activity.aNoShowID, true);
    	settingsEditor.commit();
    	
    	dialog.dismiss();
    }
}
