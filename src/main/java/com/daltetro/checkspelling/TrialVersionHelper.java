package com.daltetro.checkspelling;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class TrialVersionHelper {

    private static final String TAG = "TrialVersionHelper";

    private static final String NUM_APPLICATION_USES_PREFS_NAME = "numApplicationUses";
    
    /**
     * Numbers of application uses at which the reminder is shown.
     */
    private static final List<Integer> shouldShowReminder = Arrays.asList(5, 10, 17, 29, 48, 79, 129, 210);

    /**
     * True from the first threshold on, i.e. from 5 uses.
     */
    public static boolean hasReachedTrial(Context context) {
        int numApplicationUses = getNumApplicationUses(context);
        return numApplicationUses >= shouldShowReminder.get(0);
    }
    
    /**
     * True only when the count is exactly 5, not before or after.
     */
    public static boolean hasReachedTrialForFirstTime(Context context) {
        int numApplicationUses = getNumApplicationUses(context);
        return numApplicationUses == shouldShowReminder.get(0);
    }
    
    /**
     * Shows a reminder only for some applications uses. The notifications are more likely in the beginning 
     * and less likely when the user has used the application a lot.
     * 
     * @return true if a reminder should be shown, false otherwise
     */
    public static boolean shouldShowReminder(Context context) {
        int numApplicationUses = getNumApplicationUses(context);
        
        // Reminders show at uses 5, 10, 17, 29, 48, 79, 129 and 210, and never after 210. Each gap
        // is roughly the sum of the two before it (5, 7, 12, 19, 31, 50, 81), so reminders thin
        // out. contains compares by value, so boxing is fine.
        return shouldShowReminder.contains(new Integer(numApplicationUses));
    }
    
    public static void showReminderExistingUser(Context context) {        
        createDialogExistingUser(context);
    }
    
    public static void showReminderNewUser(Context context) {        
        createDialogNewUser(context);
    }
    
    /**
     * Save the application opening. Call it everytime you are
     * sure that the application has been opened
     */
    public static void saveNewApplicationUse(Context context) {
        // Read, add one, write back: a stored count of 4 becomes 5. Call it once per real opening,
        // or the thresholds above shift.
        int numTimesOpenedApp = getNumApplicationUses(context);
        SharedPreferencesHelper.saveIntValue(context, NUM_APPLICATION_USES_PREFS_NAME, numTimesOpenedApp + 1);
        
        Log.d(TAG, "Saving new use of the application: " + (numTimesOpenedApp + 1));
    
    }
    
    /**
     * Obtains the number of times the application has been used, stored in the preferences
     */
    public static int getNumApplicationUses(Context context) {
        return SharedPreferencesHelper.getIntValue(context, NUM_APPLICATION_USES_PREFS_NAME);
    }
    
    // -----------------------------------------------------------------------
    // --------------------------- Private methods ---------------------------
    // -----------------------------------------------------------------------
    
    private static void createDialogExistingUser(Context context) {
    	Intent intent = new Intent(context, TrialVersionActivity.class);
    	intent.putExtra(NUM_APPLICATION_USES_PREFS_NAME, getNumApplicationUses(context));
    	// The "newUser" key must match what TrialVersionActivity reads. False selects the
    	// existing-user texts.
    	intent.putExtra("newUser", false); 
    	context.startActivity(intent);
    }
    
    private static void createDialogNewUser(Context context) {
    	Intent intent = new Intent(context, TrialVersionActivity.class);
    	intent.putExtra(NUM_APPLICATION_USES_PREFS_NAME, getNumApplicationUses(context));
    	// True selects the new-user text sets in TrialVersionActivity.
    	intent.putExtra("newUser", true); 
        context.startActivity(intent);
    }
}
