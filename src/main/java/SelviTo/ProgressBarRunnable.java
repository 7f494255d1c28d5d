/*
 * Runs one of three jobs picked by kind: kind 0 starts the first ad loads after Admob
 * initialization, kind 2 hides the target view, and any other kind builds a full-screen white
 * panel holding a label above a horizontal progress bar and stores both on the core services
 * object. The target is cast without checks, so its class must match the kind.
 */
package SelviTo;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

//----------------------------------------------------------------
// ProgressBarRunnable - A Runnable used to start loading ads or
// to show the progress bar.
//
// Kind:
//  0 - Start loading the ads
//  1 - Show the progress bar
//  2 - Hide the progress bar (the target is its view)
//----------------------------------------------------------------
public final class ProgressBarRunnable implements Runnable
    {
    /**
     * 0 and 2 are matched; every other value builds the progress panel.
     */
    public final int kind;
    public final Object target;


    public ProgressBarRunnable( Object target, int kind )
        {
        this.kind = kind;
        this.target = target;
        }

        
    @Override
    public final void run()
        {
        // Kinds 1 and 2 touch views, so they must run on the UI thread.
        if( kind == 0 )
            {
            StartedInitListener owner = (StartedInitListener) target;
            RaptAdServices_Admob adServices = owner.adServices;
            adServices.LoadAd("R");
            // The reward ad always loads here; interstitial and banner load now only when
            // preloading is on.
            if( AdServicesBase.mPreLoad )
                {
                adServices.LoadAd("I");
                adServices.LoadAd("B");
                }
            }

        else if( kind == 2 )
            {
            ((View) target).setVisibility( View.INVISIBLE );
            }

        else
            {
            RaptCoreServices coreServices = (RaptCoreServices) target;
            // The panel fills its parent and centres a vertical stack whose order, label then bar,
            // comes from the order of the addView calls below.
            LinearLayout progressBarView = new LinearLayout( coreServices.mActivity.getApplicationContext() );
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            progressBarView.setLayoutParams( layoutParams );
            progressBarView.setBackgroundColor( Color.WHITE );
            progressBarView.setOrientation( LinearLayout.VERTICAL );
            progressBarView.setGravity( Gravity.CENTER );
            // The horizontal style draws a bar that shows a set amount of progress rather than a
            // spinner.
            ProgressBar progressBar = new ProgressBar( coreServices.mActivity.getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal );
            // Sizes here are raw pixels, not dp.
            FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(300,25);
            // These sizes and margins are raw pixels, so the bar looks smaller on denser screens.
            barParams.leftMargin = 20;
            barParams.rightMargin = 20;
            barParams.gravity = Gravity.CENTER;
            progressBar.setLayoutParams( barParams );
            TextView textView = new TextView( coreServices.mActivity.getApplicationContext() );
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(300, 50);
            labelParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
            labelParams.addRule( RelativeLayout.ABOVE, progressBar.getId() );
            textView.setLayoutParams( labelParams );
            // The text is read once and then cleared below, so a later build with no new text set
            // shows an empty label.
            textView.setText( coreServices.mProgressBarText );
            textView.setTextColor( Color.BLACK );
            textView.setGravity( Gravity.CENTER );
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20.0f );
            progressBarView.addView( textView );
            progressBarView.addView( progressBar );
            // Adding to the activity's content root puts the panel over everything already shown
            // there.
            ViewGroup contentView = (ViewGroup) coreServices.mActivity.findViewById( android.R.id.content );
            contentView.addView( progressBarView );
            // Stored so other code can reach the panel and bar later, for example to hide the
            // panel with a kind 2 run.
            coreServices.mProgressBarView = progressBarView;
            coreServices.mProgressBar = progressBar;
            coreServices.mProgressBarText = null;
            }
        }
    }
