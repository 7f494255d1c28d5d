/*
 * Closes the rating dialog on click without writing the no-show preference that the other two
 * buttons set.
 */
package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener
{
    final Dialog dialog;

    DismissListener(RateDialog rateDialog, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) 
    {
    	dialog.dismiss(); //ASK LATER (Ask me later)
    }
}
