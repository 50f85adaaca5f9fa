/*
 * Settings screen for the two mutually exclusive notification options. It loads the preference XML
 * into the shared file "CatchTheDot" and greys out one option while the other is on. On each click
 * it posts or removes the notification through NotificationHelper. The boot receiver later reads
 * the same keys to restore the notification.
 */
package com.daltetro.checkspelling;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

public class SettingsActivity extends PreferenceActivity{
	@Override
	protected void onCreate(Bundle icicle) {

	   super.onCreate(icicle);
	   final SharedPreferences prefs;
			   
	   // Must run before addPreferencesFromResource so the inflated preferences read and write
	   // this file instead of the default one. The boot receiver opens the same name.
	   getPreferenceManager().setSharedPreferencesName(
			   "CatchTheDot");
	   prefs = getPreferenceManager().getSharedPreferences();
	   
	   addPreferencesFromResource(R.xml.settings);
	   
	   // Get the custom preference
	   Preference notificationIcon = findPreference(NotificationHelper.NOTIFICATION_ICON_PREFS);

	   Preference notificationTransparentIcon = findPreference(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS);
   	   
	   // If the icon option is on, the transparent one is greyed out; otherwise, if the
	   // transparent one is on, the icon one is greyed out. With both off, both stay enabled.
	   if (prefs.getBoolean(NotificationHelper.NOTIFICATION_ICON_PREFS, false) == true) {
		   notificationTransparentIcon.setEnabled(false);
	   }
	   else if (prefs.getBoolean(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS, false) == true) {
		   notificationIcon.setEnabled(false);	   
	   }
	   
	   notificationIcon.setOnPreferenceClickListener(
			      new Preference.OnPreferenceClickListener() {

			      public boolean onPreferenceClick(Preference preference) {
			              // The branch follows the stored boolean for this key at click time, not
			              // the Preference object.
			              boolean notificationEnabled = prefs.getBoolean(NotificationHelper.NOTIFICATION_ICON_PREFS, false);
			              if (notificationEnabled) {
			            	  NotificationHelper.createNotification(SettingsActivity.this, 
			            			  								R.drawable.icon);
			            	  Toast.makeText(SettingsActivity.this, 
			            			  			getResources().getString(R.string.settings_notification_toast), 
			            			  			Toast.LENGTH_LONG).show();
					              
			            	  Preference transparentIconPreference = findPreference(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS);
				              // Disabling the other option keeps both from being on at once.
				              transparentIconPreference.setEnabled(false);
			              }
			              else {
			            	  // hideNotification cancels all of the app's notifications, so the
			            	  // other option is re-enabled with nothing shown.
			            	  NotificationHelper.hideNotification(SettingsActivity.this);
	
			            	  Preference transparentIconPreference = findPreference(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS);
				              transparentIconPreference.setEnabled(true);			            	  
			              }

			              // Returning true marks the click as handled.
			              return true;
			      }
			});

	   notificationTransparentIcon.setOnPreferenceClickListener(
			      new Preference.OnPreferenceClickListener() {

			      // Mirrors the icon listener above, using the transparent drawable and toggling
			      // the icon option instead.
			      public boolean onPreferenceClick(Preference preference) {
			              boolean transparentNotificationEnabled = prefs.getBoolean(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS, false);
			              if (transparentNotificationEnabled) {
			            	  NotificationHelper.createNotification(SettingsActivity.this, 
			            			  								R.drawable.transparent);
			            	  Toast.makeText(SettingsActivity.this, 
			            			  			getResources().getString(R.string.settings_notification_toast), 
			            			  			Toast.LENGTH_LONG).show();    			          				              
			            	  Preference iconPreference = findPreference(NotificationHelper.NOTIFICATION_ICON_PREFS);
				              iconPreference.setEnabled(false);
			              }
			              else {
			            	  NotificationHelper.hideNotification(SettingsActivity.this);
			            	  Preference iconPreference = findPreference(NotificationHelper.NOTIFICATION_ICON_PREFS);
				              iconPreference.setEnabled(true);
			              }
		                  
			              return true;
			      }
			});

	}
}
