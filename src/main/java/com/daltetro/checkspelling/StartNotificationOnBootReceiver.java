/*
 * When its broadcast arrives, restores the persistent notification from the stored options, so it
 * reappears without the settings screen being opened.
 */
package com.daltetro.checkspelling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class StartNotificationOnBootReceiver extends BroadcastReceiver {

	private static final String TAG = "StartNotificationOnBootReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "onBoot!");
		
		// Same preference file as SettingsActivity.
		SharedPreferences prefs  = context.getSharedPreferences("CatchTheDot", Context.MODE_PRIVATE);
        
		// Missing keys read as false, for example before the settings screen has ever been opened.
		boolean notificationEnabled = prefs.getBoolean(NotificationHelper.NOTIFICATION_ICON_PREFS, false);
		boolean transparentNotificationEnabled = prefs.getBoolean(NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS, false);
		
        // The normal icon wins if both flags are true. With both false, nothing is posted and
        // nothing is cancelled.
        if (notificationEnabled) {
      	  	NotificationHelper.createNotification(context, R.drawable.icon);
        }
        else if (transparentNotificationEnabled) {
      	  	NotificationHelper.createNotification(context, R.drawable.transparent);        	
        }
	}

}
