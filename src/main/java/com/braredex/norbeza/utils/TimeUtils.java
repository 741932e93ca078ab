/*
 * Formats and parses times for display. It turns second counts into clock-style or unit-labelled
 * strings and "m:s" text into seconds. Epoch milliseconds become patterns in the default locale
 * and time zone. formatSmartTime decides how much of a date to show from its distance to the
 * current day, then delegates to the other formatters.
 */
package com.braredex.norbeza.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since Sunday is 1.
     */
    public static String[] WEEKDAY_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static long parseDuration(String duration) {
        // Needs at least one colon, and extra fields are ignored, so "1:02:03" reads as 62
        // seconds. Fractional seconds are truncated: "3:25.7" gives 205.
        String[] parts = duration.split(":");
        int minutes = Integer.parseInt(parts[0]);
        float seconds = Float.parseFloat(parts[1]);
        long totalSeconds = (long) (minutes * 60 + seconds);
        return totalSeconds;
    }

    public static String formatDuration(long duration) {

        // Zero and negative values print as "00:00".
        if (duration <= 0) return "00:00";

        // 45 gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05"; hours are not capped at
        // two digits.
        if (duration < 60) {
            return String.format(Locale.getDefault(), "00:%02d", (duration % 60));
        } else if (duration < 3600) {
            return String.format(Locale.getDefault(),
                    "%02d:%02d",
                    (duration / 60),
                    (duration % 60));
        } else {
            return String.format(Locale.getDefault(),
                    "%02d:%02d:%02d",
                    (duration / 3600),
                    (duration % 3600 / 60),
                    (duration % 60));
        }

    }

    public static String formatDate(long time, String format) {
        Date date = new Date(time);
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(format).format(date);
    }

    public static String formatHourMinute(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date(timeMillis));
    }

    public static String formatSmartTime(long timeMillis) {
        String timeFormatStr;
        String dateFormatStr;
        String otherFormatStr;

        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowWeek = nowCalendar.get(Calendar.WEEK_OF_MONTH);
        int nowDate = nowCalendar.get(Calendar.DATE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int week = calendar.get(Calendar.WEEK_OF_MONTH);
        int date = calendar.get(Calendar.DAY_OF_WEEK);

        // 解析日期
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Every HOUR_OF_DAY value from 0 to 23 matches one of the five period labels.
        if (hour >= 0 && hour < 6)
            timeFormatStr = "凌晨";
        else if (hour >= 6 && hour < 12)
            timeFormatStr = "上午";
        else if (hour == 12)
            timeFormatStr = "中午";
        else if (hour > 12 && hour < 18)
            timeFormatStr = "下午";
        else if (hour >= 18)
            timeFormatStr = "晚上";
        else
            timeFormatStr = "";

        // The period label sits inside the pattern as literal text, before the 24-hour time.
        dateFormatStr = "M月d日 " + timeFormatStr + "HH:mm";
        otherFormatStr = "yyyy年M月d日 " + timeFormatStr + "HH:mm";

        String returnTime;
        // 解析年份
        if (nowYear == year) {
            // Day-level wording applies only within the same year and month, so a time on the last
            // day of the previous month shows as a date, not as yesterday.
            if (nowMonth == month) {
                // Positive when the time is earlier in the month; future times give a negative
                // value and fall to the default date form.
                int flagDate = nowDate - day;
                switch (flagDate) {
                    case 0:
                        returnTime = formatHourMinute(timeMillis);
                        break;
                    case 1:
                        returnTime = "昨天 " + formatHourMinute(timeMillis);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // A weekday name needs the same WEEK_OF_MONTH as now, by the default
                        // Calendar's count, and Sunday (1) falls back to the date form. Example:
                        // now a Thursday, time Tuesday 09:30 of the same week gives a difference
                        // of 2 and DAY_OF_WEEK 3, so WEEKDAY_NAMES[2] + "09:30".
                        if (week != nowWeek)
                            returnTime = formatMillis(timeMillis, dateFormatStr);
                        else {
                            if (date != 1) {
                                returnTime = WEEKDAY_NAMES[date - 1] + formatHourMinute(timeMillis);
                            } else {
                                returnTime = formatMillis(timeMillis, dateFormatStr);
                            }
                        }
                        break;
                    default:
                        returnTime = formatMillis(timeMillis, dateFormatStr);
                        break;
                }
            } else {
                returnTime = formatMillis(timeMillis, dateFormatStr);
            }
        } else {
            returnTime = formatMillisWithYear(timeMillis, otherFormatStr);
        }
        return returnTime;
    }

    /**
     * @param showFormat 传入的时间格式 如:yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillis(long showTime, String showFormat) {
        return new SimpleDateFormat(showFormat).format(new Date(showTime));
    }

    /**
     * @param showFormat 传入的时间格式 如:yyyy-MM-dd HH:mm:ss
     */
    public static String formatMillisWithYear(long showTime, String showFormat) {
        // The year comes only from the pattern passed in, exactly as in formatMillis.
        return new SimpleDateFormat(showFormat).format(new Date(showTime));
    }

    /** Seconds as "1天2小时3分4秒"; leading units that are 0 are left out. */
    public static String secondToDayHourMinuteSecond(long second) {
        // 90061 gives "1天1小时1分1秒", and 3601 gives "1小时0分1秒", because inner zero units still print
        // once a larger unit has.
        long days = second / 86400;
        long hours = second % 86400 / 3600;
        long minutes = second % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        return sb.append(second % 60).append("秒").toString();
    }
}
