/*
 * Checks the two status-bar notification options of SettingsActivity, and the boot receiver that
 * restores them, by tapping list rows and reading what the NotificationManager holds under id 1.
 * The options exclude each other: while one is on, the other is disabled. That state is stored, so
 * a freshly opened settings screen shows it too, and boot reposts whichever icon is chosen.
 */
package com.daltetro.checkspelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * These are positions of the two options in the settings list, as tap() takes them, so
     * reordering the preferences changes what each test taps.
     */
    private static final int ICON = 1;
    private static final int TRANSPARENT_ICON = 2;

    private final Application app = RuntimeEnvironment.getApplication();

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    private static SettingsActivity openSettings() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Runs the work the screen posted while opening, before the tests tap it.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Taps the preference at this position of the settings list, as the user does. */
    private static void tap(SettingsActivity settings, int position) {
        settings.getListView().performItemClick(null, position, position);
    }

    private static boolean enabled(SettingsActivity settings, String key) {
        return settings.findPreference(key).isEnabled();
    }

    @Test
    public void notificationOptionsPostTheirIconAndExcludeEachOther() {
        SettingsActivity settings = openSettings();
        // Turning on the normal icon posts notification 1, shows a toast and disables the
        // transparent option.
        tap(settings, ICON);
        Notification shown = notifications().getNotification(1);
        assertEquals(R.drawable.icon, shown.icon);
        assertEquals(app.getString(R.string.settings_notification_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(enabled(settings, NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS));
        // A tap on the disabled transparent option changes nothing, and the posted icon stays the
        // normal one.
        tap(settings, TRANSPARENT_ICON);
        assertEquals(R.drawable.icon, notifications().getNotification(1).icon);

        // A second settings screen reads the stored state and shows the same option disabled.
        assertFalse(enabled(openSettings(), NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS));

        // Turning the option off cancels the notification and enables the other option again.
        tap(settings, ICON);
        assertEquals(0, notifications().size());
        assertTrue(enabled(settings, NotificationHelper.NOTIFICATION_TRANSPARENT_ICON_PREFS));

        // The transparent option works the same way with its own icon, disabling the normal one
        // while it is on.
        tap(settings, TRANSPARENT_ICON);
        assertEquals(R.drawable.transparent, notifications().getNotification(1).icon);
        assertFalse(enabled(settings, NotificationHelper.NOTIFICATION_ICON_PREFS));
        tap(settings, TRANSPARENT_ICON);
        assertEquals(0, notifications().size());
        assertTrue(enabled(settings, NotificationHelper.NOTIFICATION_ICON_PREFS));
    }

    @Test
    public void bootPutsTheNotificationBackAsTheSettingsSay() {
        // With both options off, boot posts nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().size());

        tap(openSettings(), TRANSPARENT_ICON);
        manager().cancelAll(); // a restart clears the status bar
        // Boot reads the stored choice and posts the transparent icon again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.transparent, notifications().getNotification(1).icon);
    }

    @Test
    public void theNotificationOpensTheMainScreen() throws Exception {
        tap(openSettings(), ICON);
        // Clears what opening settings started, so the next intent is the notification's.
        shadowOf(app).clearNextStartedActivities();
        // Sending the PendingIntent stands in for the user tapping the notification.
        notifications().getNotification(1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CheckSpelling.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
