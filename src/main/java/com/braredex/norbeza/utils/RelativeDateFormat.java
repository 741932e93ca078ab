/*
 * Turns a past Date into a short localized "time ago" string by comparing it with the current
 * clock. format picks one unit by fixed millisecond thresholds, rounds down through the chained
 * to* helpers and shows at least 1.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import com.braredex.norbeza.R;

import java.util.Date;

public class RelativeDateFormat {
    //秒前
    private static final int ONE_SECOND_AGO = R.string.seconds_ago;
    /**
     * Durations in milliseconds: ONE_MINUTE is 60000, so ONE_DAY is 86400000.
     */
    private static final long ONE_MINUTE  = 60 * 1000; // 1分钟
    private static final long ONE_HOUR    = 60 * ONE_MINUTE; // 1小时
    private static final long ONE_DAY     = 24 * ONE_HOUR; // 1天
    private static final long ONE_WEEK    = 7 * ONE_DAY;
    //分钟前
    private static final int ONE_MINUTE_AGO = R.string.minutes_ago;
    //天前
    private static final int ONE_DAY_AGO = R.string.days_ago;
    //小时前
    private static final int ONE_HOUR_AGO = R.string.hours_ago;
    //昨天
    private static final int ONE_ZUOTTIAN_AGO = R.string.yesterday;
    //年前
    private static final int ONE_YEAR_AGO = R.string.years_ago;
    //月前
    private static final int ONE_MONTH_AGO = R.string.month_ago;

    /**
     * A null date throws NullPointerException; nothing is caught.
     */
    public static String format(final Date date, Context context) {
        long delta = System.currentTimeMillis() - date.getTime();
        // Under a minute: seconds. A future date gives a negative delta and so shows 1.
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + context.getString(R.string.seconds_ago);
        }

        // Minutes up to 45; this string and days_ago are format templates, while the other units
        // get the number put in front.
        if(delta<45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            String m =  (minutes <= 0 ? 1 : minutes )+"";
            return String.format(context.getString(R.string.minutes_ago),m);
        }

        // 45 minutes to 24 hours: 50 minutes is 0 whole hours and shows 1.
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + context.getString(R.string.hours_ago);
        }

        // 24 to 48 hours shows the yesterday text with no number.
        if (delta < 48L * ONE_HOUR) {
            return context.getString(R.string.yesterday);
        }

        if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            String d = (days <= 0 ? 1 : days)+"";
            return String.format(context.getString(R.string.days_ago),d);
        }

        // 30 to 335 days counts 30-day months, so 335 days gives 11.
        if (delta < 336L * ONE_DAY) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + context.getString(R.string.month_ago);
        }

        // From 336 days on, 365-day years: 340 days is 0 years and shows 1.
        long years = toYears(delta);
        return (years <= 0 ? 1 : years) + context.getString(R.string.years_ago);
    }

    private static long toSeconds(long date) {
        return date/1000L;
    }
    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }
    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }
    private static long toDays(long date) {
        return toHours(date) / 24L;
    }
    private static long toMonths(long date) {return toDays(date) / 30L;}
    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

}
