/*
 * Help screen with two buttons: one closes the screen, and the other opens a store listing through
 * an ACTION_VIEW intent, so whichever app handles the URL shows it. A one-shot timer enables both
 * buttons after one second.
 */
package com.daltetro.checkspelling;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class Instructions extends Activity {

	/**
	 * Used as both the total time and the tick interval, so the timer has no useful intermediate
	 * ticks.
	 */
	private static final long TIME_ENABLE_BUTTONS_IN_MS = 1000;
	
	private Button buttonOk;
	private Button buttonBuy;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instructions);
        
        /*********************************************************************
         * 
         * 	BUTTONS
         * 
         ********************************************************************/
		this.buttonOk = (Button) findViewById(R.id.help_button_ok);
		this.buttonOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only closes this screen, and the activity below it resumes.
				finish();
			}
		});
        
		this.buttonBuy = (Button) findViewById(R.id.help_button_buy);
		this.buttonBuy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			   	String url = "http://market.android.com/details?id=com.daltetro.checkspellingdonate";
	    		Intent i = new Intent(Intent.ACTION_VIEW);
	    		i.setData(Uri.parse(url));
	    		startActivity(i);
			}
		});
		
		/*
		 * 	Enable buttons after a short delay
		 */
		new CountDownTimer(TIME_ENABLE_BUTTONS_IN_MS, TIME_ENABLE_BUTTONS_IN_MS) {
		     public void onTick(long millisUntilFinished) {
		     }

		     // Runs once on the main thread after the delay. Until then each button keeps whatever
		     // enabled state the layout gives it.
		     public void onFinish() {
		     	buttonOk.setEnabled(true);
		     	buttonBuy.setEnabled(true);
		     }
		}.start();
	}
}
