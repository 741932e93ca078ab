/*
 * Holds zero codes and "0" app strings for the first and second push channels, with no third or
 * fourth channel.
 */
package com.braredex.norbeza;

public class EmptyPushConfig {
    public static final long FIRST_CHANNEL_CODE = 0;
    public static final String FIRST_CHANNEL_APP_ID = "0";

    public static final long SECOND_CHANNEL_CODE = 0;
    public static final String SECOND_CHANNEL_APP_ID = "0";
    public static final String SECOND_CHANNEL_APP_KEY = "0";
}
