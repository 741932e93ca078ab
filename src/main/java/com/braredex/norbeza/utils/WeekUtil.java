/*
 * Turns a date into a weekday label, in Chinese or English depending on MyConstants.isZh.
 */
package com.braredex.norbeza.utils;

import com.braredex.norbeza.MyConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期是星期几：中文界面 "周一"…"周日"，其他语言 "Mon"…"Sun"。
 */
public class WeekUtil {

    private static final String[] WEEK_ZH = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public static String getWeekString(Calendar cal) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus one indexes the arrays: a
        // Monday gives 2 - 1 = 1, which is "周一" or "Mon".
        int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return MyConstants.isZh ? WEEK_ZH[index] : WEEK_EN[index];
    }

    /** date 为 "yyyy-MM-dd"；不能解析时返回 ""。 */
    public static String getWeekString(String date) {
        if (date == null || date.trim().length() == 0) {
            return "";
        }
        try {
            Calendar cal = Calendar.getInstance();
            // The pattern is parsed with Locale.US so digits read the same whatever the device
            // language; any parse failure returns "" below.
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.trim()));
            return getWeekString(cal);
        } catch (ParseException e) {
            return "";
        }
    }
}
