/*
 * Runnable that replaces the primary clip with a plain-text clip holding the given string.
 */
package com.callarex.Chuzzle2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardWriter implements Runnable {
    public final Chuzzle2Activity activity;
    public final String text;

    public ClipboardWriter(Chuzzle2Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content.
        ClipData clip = ClipData.newPlainText("text", this.text);
        clipboard.setPrimaryClip(clip);
    }
}
