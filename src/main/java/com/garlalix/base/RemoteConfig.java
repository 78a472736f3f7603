package com.garlalix.base;

/**
 * Values of the server's remote config that the app keeps.
 */
public class RemoteConfig {

    /** The settings key of the config's A/B test group. */
    public static final String KEY_AB_TEST = "ab_test";

    /** Set once the retention alarm has fired in this process. */
    public static boolean alarmTriggered;
}
