/*
 * Holds push settings for four channels, each a numeric code followed by its app id and, for some
 * channels, a key or secret string.
 */
package com.braredex.norbeza;

public class PrimaryPushConfig {
    public static final long FIRST_CHANNEL_CODE = 11991;
    public static final String FIRST_CHANNEL_APP_ID = "YOUR_PRIMARY_FIRST_CHANNEL_APP_ID";

    public static final long SECOND_CHANNEL_CODE = 11976;
    public static final String SECOND_CHANNEL_APP_ID = "YOUR_SECOND_CHANNEL_APP_ID";
    public static final String SECOND_CHANNEL_APP_KEY = "YOUR_SECOND_CHANNEL_APP_KEY";

    /**
     * The third and fourth channel values are identical in the secondary config; only the first
     * and second channels differ between the two.
     */
    public static final long THIRD_CHANNEL_CODE = 23145;
    public static final String THIRD_CHANNEL_APP_ID = "YOUR_THIRD_CHANNEL_APP_ID";
    public static final String THIRD_CHANNEL_APP_SECRET = "YOUR_THIRD_CHANNEL_APP_SECRET";

    public static final long FOURTH_CHANNEL_CODE = 23147;
    public static final String FOURTH_CHANNEL_APP_ID = "YOUR_FOURTH_CHANNEL_APP_ID";
    public static final String FOURTH_CHANNEL_APP_KEY = "YOUR_FOURTH_CHANNEL_APP_KEY";
    public static final String FOURTH_CHANNEL_APP_SECRET = "YOUR_FOURTH_CHANNEL_APP_SECRET";
}
