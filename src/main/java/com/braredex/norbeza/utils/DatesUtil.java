/*
 * Formats a count of seconds as a clock-style duration, using US digits so the output does not
 * depend on the locale.
 */
package com.braredex.norbeza.utils;

import java.util.Locale;

/**
 * 时长格式化。
 */
public class DatesUtil {

    /** 秒数显示成 "mm:ss"，满一小时显示成 "H:mm:ss"。 */
    public static String secondChangeToHour(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 seconds gives h=1, m=2, s=5 and "1:02:05"; 125 seconds gives "02:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
