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
    // Locals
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
            // The reward ad is always requested; the other two types only when preloading is on.
            adServices.LoadAd("R");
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
            // A full-screen white column that centres its children vertically and horizontally.
            LinearLayout mProgressBarView = new LinearLayout( coreServices.mActivity.getApplicationContext() );
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            mProgressBarView.setLayoutParams( layoutParams );
            mProgressBarView.setBackgroundColor( Color.WHITE );
            mProgressBarView.setOrientation( LinearLayout.VERTICAL );
            mProgressBarView.setGravity( Gravity.CENTER );
            ProgressBar mProgressBar = new ProgressBar( coreServices.mActivity.getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal );
            // Sizes here are raw pixels, not dp. Gravity 17 is Gravity.CENTER.
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(300,25);
            layoutParams2.leftMargin = 20;
            layoutParams2.rightMargin = 20;
            layoutParams2.gravity = 17;
            mProgressBar.setLayoutParams( layoutParams2 );
            TextView textView = new TextView( coreServices.mActivity.getApplicationContext() );
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(300, 50);
            layoutParams3.addRule( RelativeLayout.CENTER_HORIZONTAL );
            // Rule 2 is RelativeLayout.ABOVE.
            layoutParams3.addRule( 2, mProgressBar.getId() );
            textView.setLayoutParams( layoutParams3 );
            textView.setText( coreServices.mProgressBarText );
            textView.setTextColor( Color.BLACK );
            textView.setGravity( Gravity.CENTER );
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20.0f );
            // The text is added before the bar, so it sits above the bar in the vertical column.
            mProgressBarView.addView( textView );
            mProgressBarView.addView( mProgressBar );
            ViewGroup mPopupView = (ViewGroup) coreServices.mActivity.findViewById( android.R.id.content );
            mPopupView.addView( mProgressBarView );
            coreServices.mProgressBarView = mProgressBarView;
            coreServices.mProgressBar = mProgressBar;
            // The text is used once; it is cleared once the view holds it.
            coreServices.mProgressBarText = null;
            }
        }
    }
