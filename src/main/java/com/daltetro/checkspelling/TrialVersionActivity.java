/*
 * Upgrade prompt started by TrialVersionHelper. It picks one of three text sets from the "newUser"
 * extra and from whether the stored use count equals the first reminder threshold. It then wires
 * two buttons that log the choice to FlurryAgent. The paid choice opens a store listing and leaves
 * this screen open. The free choice opens an offers page in the browser, shows a toast and
 * finishes. A timer enables both buttons after 2.4 seconds.
 */
package com.daltetro.checkspelling;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TrialVersionActivity extends Activity {

    /**
     * This 2400 ms delay serves as both the total time and the tick interval of the timer.
     */
    private static final long TIME_ENABLE_BUTTONS_IN_MS = 2400;

    // Randomly assigned A/B test group
    private static final boolean ABTESTING = UUID.randomUUID().getLeastSignificantBits() % 2L == 0L;
    
	private Button buttonFullVersion;
	private Button buttonNoFullVersion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trial_version_activity);
		
		/*********************************************************************
		 * 
		 * Set texts/titles dynamically
		 * 
		 ********************************************************************/
		Bundle extras = getIntent().getExtras();

		// With no extras, none of the setText methods runs and the layout's own texts stay.
		if (extras != null) {
			// A missing "newUser" key reads as false, which takes the existing-user branch.
			boolean newUser = extras.getBoolean("newUser");
			if (newUser) {			
				// True only when the use count is exactly the first threshold, 5. A new user with
				// 5 uses gets the first-time texts; with 10 uses, the repeat texts.
				if (TrialVersionHelper.hasReachedTrialForFirstTime(this)) {
					setTextNewUser1stTime();
				}
				else {
					setTextNewUser();
				}			
			}
			else {
				// Existing users see their own texts only at exactly 5 uses. At any other count,
				// such as 10, they get the same repeat texts as new users.
				if (TrialVersionHelper.hasReachedTrialForFirstTime(this)) {
					setTextExistingUser();
				} else {
					setTextNewUser();
				}
			}
		}

		/*********************************************************************
		 *
		 *	BUTTONS
		 *
		 ********************************************************************/
		this.buttonFullVersion = (Button) findViewById(R.id.trial_button_full_version);
		this.buttonFullVersion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Logged before the store page opens. This screen is not finished, so it is still
				// there when the user comes back.
				reportSelectionToFlurry(FlurryConstants.PARAM_WHICH_VERSION_VALUE_PRO);
				String url = "http://market.android.com/details?id=com.daltetro.checkspellingdonate";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		this.buttonNoFullVersion = (Button) findViewById(R.id.trial_button_no_full_version);
		this.buttonNoFullVersion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                // Logs Free, opens the offers page, shows the toast over it and finishes, so
                // coming back does not show this prompt again.
                reportSelectionToFlurry(FlurryConstants.PARAM_WHICH_VERSION_VALUE_FREE);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
				startActivity(browserIntent);
				Toast.makeText(TrialVersionActivity.this,
						"Please help us installing at least one of these cool apps ;)",
						Toast.LENGTH_LONG).show();
				finish();
			}
		});

		new CountDownTimer(TIME_ENABLE_BUTTONS_IN_MS, TIME_ENABLE_BUTTONS_IN_MS) {
			public void onTick(long millisUntilFinished) {
			}

			// Runs once after the delay. Until then the buttons keep whatever enabled state the
			// layout gives them.
			public void onFinish() {
				buttonFullVersion.setEnabled(true);
				buttonNoFullVersion.setEnabled(true);
			}

		}.start();
	}

	/**
	 * Sends one go-pro event with a single parameter: the chosen version, Pro or Free.
	 */
	private void reportSelectionToFlurry(String whichVersion) {
	    Map<String, String> eventParams = new HashMap<String, String>();

        eventParams.put(FlurryConstants.PARAM_WHICH_VERSION, whichVersion);
        
        FlurryAgent.onEvent(FlurryConstants.EVENT_GO_PRO_DIALOG, eventParams);
	}

	/**
	 * Sets the texts for a new user's first prompt. All three setText methods fill the same four
	 * text views and two buttons, and differ only in the string resources.
	 */
	private void setTextNewUser1stTime() {
		Resources resources = getResources(); 
		
		((TextView) findViewById(R.id.trial_section_1_title)).setText(
				resources.getString(R.string.trial_section_new_user_title_1_1time));
		
		((TextView) findViewById(R.id.trial_section_1_text_1)).setText(
				resources.getString(R.string.trial_section_new_user_text_1_1time));
		
		((TextView) findViewById(R.id.trial_section_1_text_2)).setText(
				resources.getString(R.string.trial_section_new_user_text_2_1time));
		
		((TextView) findViewById(R.id.trial_section_1_text_3)).setText(
				resources.getString(R.string.trial_section_new_user_text_3_1time));
				
		((Button) findViewById(R.id.trial_button_full_version)).setText(
				resources.getString(R.string.trial_button_new_user_full_version));		
		
		((Button) findViewById(R.id.trial_button_no_full_version)).setText(
				resources.getString(R.string.trial_button_new_user_no_full_version));		
	}

	/**
	 * Repeat texts, used for new users past the first threshold and for existing users at any
	 * count other than that threshold.
	 */
	private void setTextNewUser() {
		Resources resources = getResources(); 
		
		((TextView) findViewById(R.id.trial_section_1_title)).setText(
				resources.getString(R.string.trial_section_new_user_title_1_2time));
		
		((TextView) findViewById(R.id.trial_section_1_text_1)).setText(
				resources.getString(R.string.trial_section_new_user_text_1_2time));
		
		((TextView) findViewById(R.id.trial_section_1_text_2)).setText(
				resources.getString(R.string.trial_section_new_user_text_2_2time));
		
		((TextView) findViewById(R.id.trial_section_1_text_3)).setText(
				resources.getString(R.string.trial_section_new_user_text_3_2time));
				
		((Button) findViewById(R.id.trial_button_full_version)).setText(
				resources.getString(R.string.trial_button_new_user_full_version_2time));		
		
		((Button) findViewById(R.id.trial_button_no_full_version)).setText(
				resources.getString(R.string.trial_button_new_user_no_full_version_2time));		
	}
	
	/**
	 * Existing-user texts, shown only when the count equals the first threshold.
	 */
	private void setTextExistingUser() {
		Resources resources = getResources(); 
		
		((TextView) findViewById(R.id.trial_section_1_title)).setText(
				resources.getString(R.string.trial_section_existing_user_title_1));
		
		((TextView) findViewById(R.id.trial_section_1_text_1)).setText(
				resources.getString(R.string.trial_section_existing_user_text_1));
		
		((TextView) findViewById(R.id.trial_section_1_text_2)).setText(
				resources.getString(R.string.trial_section_existing_user_text_2));
		
		((TextView) findViewById(R.id.trial_section_1_text_3)).setText(
				resources.getString(R.string.trial_section_existing_user_text_3));
				
		((Button) findViewById(R.id.trial_button_full_version)).setText(
				resources.getString(R.string.trial_button_existing_user_full_version));		
		
		((Button) findViewById(R.id.trial_button_no_full_version)).setText(
				resources.getString(R.string.trial_button_existing_user_no_full_version));		
	}
}
