/*
 * Posts or removes one persistent status-bar notification whose tap opens CheckSpelling.
 * SettingsActivity and the boot receiver both call it and choose the icon.
 */
package com.daltetro.checkspelling;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationHelper {

	/**
	 * Preference keys shared with SettingsActivity and the boot receiver, one for the normal-icon
	 * option and one for the transparent-icon option.
	 */
	public static final String NOTIFICATION_ICON_PREFS = "notificationIcon";
	public static final String NOTIFICATION_TRANSPARENT_ICON_PREFS = "notificationTransparentIcon"; 
	
	public static void createNotification(Context context, int resIcon) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification();
        notification.icon = resIcon;
        // The ongoing and no-clear flags keep the user from dismissing the notification, so only
        // hideNotification removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        CharSequence contentTitle = context.getResources().getString(R.string.settings_notification);
        CharSequence contentText =  "";
        Intent notificationIntent = new Intent(context, CheckSpelling.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        // The id is fixed at 1, so a second call replaces the shown notification; switching from
        // icon to transparent leaves just one.
        mNotificationManager.notify(1, notification);
	}
	
	public static void hideNotification(Context context) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Cancels every notification this app has posted, not only id 1.
		mNotificationManager.cancelAll();
	}

}
