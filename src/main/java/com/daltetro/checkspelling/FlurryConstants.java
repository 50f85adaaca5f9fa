/*
 * Holds the names used when logging analytics events through FlurryAgent, plus parameter keys and
 * their allowed values. TrialVersionActivity pairs PARAM_WHICH_VERSION with the Pro or Free value
 * under the go-pro event.
 */
package com.daltetro.checkspelling;

public class FlurryConstants {

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static final String EVENT_LANGUAGE = "language";

    public static final String EVENT_GO_PRO_DIALOG = "Go pro dialog";
    public static final String EVENT_LEADBOLT_DIALOG = "Leadbolt";

    public static final String PARAM_WHICH_VERSION = "Chosen version";

    public static final String PARAM_WHICH_VERSION_VALUE_PRO = "Pro";
    public static final String PARAM_WHICH_VERSION_VALUE_FREE = "Free";

    /**
     * Key for the action parameter, meant to carry one of the three values below.
     */
    public static final String PARAM_ACTION = "Chosen action";

    public static final String PARAM_ACTION_CONVERSION = "Conversion";
    public static final String PARAM_ACTION_CLOSED_BY_USER = "Closed by user";
    public static final String PARAM_ACTION_FAILED = "Failed";

    public static final String ERROR_ID_NO_CONNECTION = "no_connection";
}
