/*
 * Builds a full-screen loading overlay on the activity: a white vertical LinearLayout holding a
 * text label and a horizontal progress bar, both centred, added on top of the content view. The
 * label text is taken from services.mProgressBarText. Afterwards the layout and bar are stored on
 * the services object and that text is cleared.
 */
package SelviTo;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ProgressBarCreator implements Runnable {

    ProgressBarCreator(final RaptCoreServices value) { services = value; }

    public void run() {

        final LinearLayout layout = new LinearLayout(services.mActivity.getApplicationContext());
        final LinearLayout.LayoutParams llInfo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(llInfo);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // Passing the horizontal style attribute gives a horizontal bar rather than the default
        // circular spinner.
        final ProgressBar progressBar = new ProgressBar(services.mActivity.getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Sizes are raw pixels: a 300 by 25 bar with 20 pixel side margins, so its look varies
        // with screen density.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 25);
        params.leftMargin = 20; params.rightMargin = 20;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        progressBar.setLayoutParams(params);

        // CREATE PROGRESS BAR AND TEXT LABEL ABOVE IT
        final TextView tv = new TextView(services.mActivity.getApplicationContext());
        final RelativeLayout.LayoutParams txt_params = new RelativeLayout.LayoutParams(300, 50);
        txt_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txt_params.addRule(RelativeLayout.ABOVE, progressBar.getId());
        tv.setLayoutParams(txt_params);
        tv.setText(services.mProgressBarText);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Added in this order, the vertical layout shows the label above the bar.
        layout.addView(tv);
        layout.addView(progressBar);

        ((ViewGroup) services.mActivity.findViewById(android.R.id.content)).addView(layout);

        services.mProgressBarView = layout;
        services.mProgressBar = progressBar;
        // Cleared after use, so a later run without new text shows an empty label.
        services.mProgressBarText = null;
    }

    final RaptCoreServices services;
}
