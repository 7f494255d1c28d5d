/*
 * Builds and shows the rating prompt each time run() is invoked: a vertical layout holding a
 * message, rate, later and never buttons, and a thanks line. Each button's listener receives this
 * object and the same dialog. The rate and never listeners reach the activity and its aNoShowID
 * key through this object, and all three listeners dismiss the dialog.
 */
package com.callarex.Chuzzle2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class RateDialog implements Runnable 
{
    final Chuzzle2Activity activity;
    final String appName;
    String title;
    int dialogWidth;
    
    RateDialog(Chuzzle2Activity activity, String appName)
    {
        this.activity = activity;
        this.appName = appName;
        
        title = appName;
        
        // The screen width is captured once, here; the text views use it minus 25 and the later
        // and never buttons minus 50.
        dialogWidth = activity.GetScreenXRes();
    }
    
    @Override
    public void run() 
    {  
		//Create custom dialog object
		final Dialog dialog = new Dialog(activity);
		// title starts equal to appName and is reused in the dialog title, the message and the
		// rate button label.
		dialog.setTitle("Rate "+ title +"?");
		
		final LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.parseColor("#000052"));
		
		// One params object is shared by both text views, giving each 30 px side margins and a 20
		// px top margin; the buttons keep default params.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(30, 20, 30, 0);			
		
		final TextView dialogText = new TextView(activity);
		dialogText.setText("If you are enjoying "+ title +", please take a moment to rate it!\r\n");
		dialogText.setTextColor(Color.WHITE);				
		dialogText.setWidth(dialogWidth - 25);
		dialogText.setPadding(20, 0, 20, 20);
		dialogText.setLayoutParams(layoutParams);
		layout.addView(dialogText);						
						
		final Button rateButton = new Button(activity);  
		rateButton.setText("Rate "+ title);
		rateButton.setTextSize(20);
		// The rate button gets no explicit width, unlike the later and never buttons, so it
		// follows its layout params instead.
		rateButton.setMinHeight(40);

		rateButton.setOnClickListener(new RateNowListener(this, dialog));
		layout.addView(rateButton);
		        
		final Button laterButton = new Button(activity);  
		laterButton.setText("Later");
		laterButton.setWidth(dialogWidth - 50);
		laterButton.setOnClickListener(new DismissListener(this, dialog));

		layout.addView(laterButton);

		final Button neverButton = new Button(activity);  
		neverButton.setText("Never!");
		neverButton.setWidth(dialogWidth - 50);
		neverButton.setOnClickListener(new NeverRateListener(this, dialog));

		layout.addView(neverButton);
			
		final TextView dialogThanks = new TextView(activity);
		dialogThanks.setText("\r\nThank you for your support!\r\n");
		dialogThanks.setTextColor(Color.WHITE);				
		dialogThanks.setWidth(dialogWidth - 25);
		dialogThanks.setPadding(20, 0, 20, 20);
		dialogThanks.setLayoutParams(layoutParams);
		layout.addView(dialogThanks);			
		
		dialog.setContentView(layout);
				
		//now that the dialog is set up, it's time to show it        
		dialog.show();          
		
		/**
		* Set a rounded, bordered shape as the dialog background.
		*/
		GradientDrawable shape =  new GradientDrawable();
		shape.setColor(Color.parseColor("#000052"));
		shape.setCornerRadius(50);
		shape.setStroke(10, Color.parseColor("#"+ "ffffff"));            
		// The window decor gets the same dark fill as the layout, plus 50 px rounded corners and a
		// 10 px white border.
		dialog.getWindow().getDecorView().setBackground(shape);
    }
}
