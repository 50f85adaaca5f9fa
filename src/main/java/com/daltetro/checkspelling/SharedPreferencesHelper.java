/*
 * Every call looks up the private preferences file named by PREFS_NAME anew and reads or writes
 * one key. Saves use commit(), which writes synchronously on the calling thread. Booleans can only
 * be read here, because no boolean saver is offered.
 */
package com.daltetro.checkspelling;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and saves single values in the preferences file that SettingsActivity and
 * StartNotificationOnBootReceiver use. A value never saved reads 0 or false.
 */
public class SharedPreferencesHelper {

    /**
     * The tests open this same file name directly to seed and check values, so renaming it would
     * leave them reading a different, empty file.
     */
    private static final String PREFS_NAME = "CatchTheDot";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void saveIntValue(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static long getLongValue(Context context, String key) {
        return getPreferences(context).getLong(key, 0);
    }

    public static void saveLongValue(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }
}
