/*
 * Does date arithmetic on "yyyy-MM-dd" strings. Every public method parses through parse, which
 * returns null for empty or unparseable text, and each method then falls back to a fixed result or
 * returns its input unchanged. A new SimpleDateFormat is made for each use because instances of
 * that class must not be shared between threads.
 */
package com.braredex.norbeza.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期字符串（"yyyy-MM-dd"）的计算：相差天数、前一天/后一天、与今天比较、显示成 "MM-dd"。
 */
public class DayUtil {

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static Date parse(String day) {
        if (day == null || day.trim().length() == 0) {
            return null;
        }
        try {
            return dayFormat().parse(day.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** end 比 start 晚几天（可为负）；日期不能解析时返回 "0"。 */
    public static String getQuot(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return "0";
        }
        // Rounding instead of truncating absorbs daylight-saving days of 23 or 25 hours;
        // 2024-01-01 to 2024-01-31 gives 30.
        long days = Math.round((e.getTime() - s.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        return String.valueOf(days);
    }

    /** "yyyy-MM-dd" 显示成 "MM-dd"；不能解析时原样返回。 */
    public static String getMMDD(String day) {
        Date d = parse(day);
        return d == null ? day : new SimpleDateFormat("MM-dd", Locale.US).format(d);
    }

    /** 与今天比较：晚于今天返回 1，就是今天返回 0，早于今天返回 -1；不能解析时返回 0。 */
    public static int compare_date(String day) {
        Date d = parse(day);
        if (d == null) {
            return 0;
        }
        // Today is formatted and parsed again so that it sits at midnight like d; comparing with
        // new Date() directly would rank today's date as earlier than now.
        Date today = parse(dayFormat().format(new Date()));
        return Integer.signum(d.compareTo(today));
    }

    public static String getSpecifiedDayBefore(String day) {
        return addDays(day, -1);
    }

    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    private static String addDays(String day, int amount) {
        Date d = parse(day);
        if (d == null) {
            return day;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar carries over into the next month and year, so 2024-02-28 plus one day gives
        // 2024-02-29, and 2024-03-01 minus one day also gives 2024-02-29.
        c.add(Calendar.DAY_OF_MONTH, amount);
        return dayFormat().format(c.getTime());
    }
}
