/*
 * Stand-in for the Flurry analytics SDK's FlurryAgent: the served SDK lacks the members that this
 * app calls. It only logs what it is given, under the tag "FlurryAgent", and sends nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /**
     * The apiKey is ignored in this stub, whereas the real FlurryAgent starts its session with it.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end: " + context.getClass().getSimpleName());
    }

    public static void onEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "event " + eventId + ": " + parameters);
    }

    public static void onError(String errorId, String message, String errorClass) {
        Log.i(TAG, "error " + errorId + ": " + message + " (" + errorClass + ")");
    }
}
