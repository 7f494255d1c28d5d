/*
 * Runnable that reads the first item of the primary clip as text and stores it in the activity's
 * mClipboardResult, then clears mThreadWait so a caller waiting on that flag can proceed.
 */
package com.callarex.Chuzzle2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardReader implements Runnable {
    public final Chuzzle2Activity activity;

    public ClipboardReader(Chuzzle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If there is no clip or no text, mClipboardResult keeps its previous value.
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item clipItem = clipboard.getPrimaryClip().getItemAt(0);
            // GRAB THE CLIP
            if (clipItem.getText() != null)
            {
                activity.mClipboardResult = clipItem.getText().toString();
            }

        }

        activity.mThreadWait = false;
    }
}
