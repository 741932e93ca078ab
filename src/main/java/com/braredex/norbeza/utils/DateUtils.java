/*
 * Formats and parses dates with SimpleDateFormat patterns supplied by the caller, using the
 * default time zone and locale, with a new formatter on every call so no instance is shared
 * between threads. normalizeDate and normalizeDateString send a timestamp through a pattern and
 * back to drop the fields the pattern does not carry.
 */
package com.braredex.norbeza.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Calendar.add clamps the day to the end of a shorter month, so 31 January plus 1 month gives
     * the last day of February; a negative months value moves back.
     */
    public static String addMonths(long timeMillis, String format, int months) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date(timeMillis);
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        cl.add(Calendar.MONTH, months);
        return dateFormat.format(cl.getTime());
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static String format(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Formatting and then parsing with the same pattern discards what the pattern omits: with
     * "yyyy-MM-dd", 15:42 on some day comes back as 00:00 of that day.
     */
    public static Date normalizeDate(long timeMillis, String format) throws ParseException {
        String dateStr = format(new Date(timeMillis), format);
        return parse(dateStr, format);
    }

    public static String normalizeDateString(long timeMillis, String format) throws ParseException {
        return format(normalizeDate(timeMillis, format), format);
    }

    public static Date parse(String dateStr, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(dateStr);
    }

    /**
     * A string that does not fit the pattern surfaces as a ParseException from parse; success
     * gives epoch milliseconds.
     */
    public static long parseToMillis(String dateStr, String format) throws ParseException {
        Date date = parse(dateStr, format);
        if (date == null) {
            return 0;
        } else {
            return toMillis(date);
        }
    }

}
