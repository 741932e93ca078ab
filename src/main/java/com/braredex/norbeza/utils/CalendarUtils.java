/*
 * Writes events into the device calendar provider under a local calendar account belonging to the
 * app, and deletes events by title or by start time. addCalendarEvent first gets the calendar row
 * id from getOrCreateCalendarId. That method queries by account name and type, and calls
 * createLocalCalendar only when no such row exists. It then inserts the event row and reminder
 * rows, all linked by the new event id. The static account fields are used both for the insert and
 * for the lookup. If one changes without the other, the lookup misses and a new calendar is
 * created on every call.
 */
package com.braredex.norbeza.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.model.bean.CalendarBean;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.apache.weex.bridge.JSCallback;

public class CalendarUtils {
    //在自己内部创建的日历账户的内容
    public static String calendarName = "detonation_product";
    /**
     * accountName and accountType identify this calendar both when it is inserted and when
     * queryCalendarId searches for it. If they change, calendars created with the old values are
     * no longer found.
     */
    public static String accountName = "calendar@localhost.com";
    public static String accountType = CalendarContract.ACCOUNT_TYPE_LOCAL;
    public static String calendarDisplayName = "日程";

    public static Uri calendarsUri = CalendarContract.Calendars.CONTENT_URI;
    public static Uri eventsUri = CalendarContract.Events.CONTENT_URI;
    public static Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;

    /**
     * Inserts a calendar row as a sync adapter, which the provider requires for creating
     * calendars: the URI carries the sync-adapter flag plus the account name and type. Returns the
     * new row id, or -1 when the insert gives no URI. It does not check whether a calendar already
     * exists; getOrCreateCalendarId does that.
     */
    public static long createLocalCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, calendarName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The calendar's time zone is the device default at the moment of creation.
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri uri = calendarsUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
        uri = context.getContentResolver().insert(uri, values);
        return (uri == null) ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Inserts one event into the app's calendar and then its reminders. After logging, it returns
     * early if no calendar id can be obtained or if the event insert yields no URI. Reminder
     * insert failures are only logged.
     */
    public static void addCalendarEvent(Context context, CalendarBean calendarBean, JSCallback callback) {
        //检查是否有日历账户，没有就新建一个
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            LogUtils.v("获取账户id失败直接返回，添加日历事件失败");
            return;
        }
        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.TITLE, calendarBean.title);
        // The description is the notes alone, or the notes and url joined by one space when url is
        // non-empty: notes "Pay" and url "x" give "Pay x".
        String description = "";
        if (CommonUtils.isNullOrEmpty(calendarBean.url)) {
            description = calendarBean.notes;
        } else {
            description = calendarBean.notes + " " + calendarBean.url;
        }

        eventValues.put(CalendarContract.Events.DESCRIPTION, description);
        LogUtils.v("calendar_id:" + calId);
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calId); //插入账户的id
        //设置开始日期
        long start = 0;
        // Dates are parsed with the pattern "yyyy-MM-dd HH:mm". On a ParseException the value
        // stays 0, so that time becomes the epoch.
        try {
            start = DateUtils.parseToMillis(calendarBean.startDate, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Setting the millis and reading them back through getTime yields the same value, so
        // startTime equals start.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        long startTime = calendar.getTime().getTime();
        //设置终止时间
        if (!CommonUtils.isNullOrEmpty(calendarBean.endDate)) {
            long end = 0;
            try {
                end = DateUtils.parseToMillis(calendarBean.endDate, "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTimeInMillis(end);
        } else {
            //默认15分钟
            calendar.setTimeInMillis(startTime + 15 * 60000);
        }
        long endTime = calendar.getTime().getTime();
        LogUtils.v("start=" + startTime);
        LogUtils.v("end=" + endTime);

        eventValues.put(CalendarContract.Events.DTSTART, startTime);
        eventValues.put(CalendarContract.Events.DTEND, endTime);
        // The alarm flag is set because both branches below insert at least one reminder row.
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);//是否有闹钟提醒,0无，1有
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Type 2 makes the event recur monthly, with timeInterval as the COUNT of occurrences. Any
        // other type gives a single event.
        if (calendarBean.type == 2) {//可选频率，每个月
            eventValues.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;BYMONTHDAY=20;COUNT=" + calendarBean.timeInterval);
        }
        Uri newEvent = context.getContentResolver().insert(eventsUri, eventValues);
        if (newEvent == null) {
            LogUtils.v("添加日历事件失败直接返回");
            return;
        }
        LogUtils.v("newEvent:" + ContentUris.parseId(newEvent));
        // Each alarm is divided by 60 with integer division before being stored as reminder
        // minutes, so the values are treated as seconds: 900 gives 15, 90 gives 1, and 0 gives an
        // alert at the start time.
        if (calendarBean.alarms != null && calendarBean.alarms.size() > 0) {//如果有设置，则多个闹钟
            Uri newReminder = null;
            for (int i = 0; i < calendarBean.alarms.size(); i++) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                if (calendarBean.alarms.get(i) != 0) {
                    reminderValues.put(CalendarContract.Reminders.MINUTES, calendarBean.alarms.get(i) / 60);
                } else
                    reminderValues.put(CalendarContract.Reminders.MINUTES, 0);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                newReminder = context.getContentResolver().insert(remindersUri, reminderValues);
            }
            if (newReminder == null) {
                LogUtils.v("添加闹钟提醒失败直接返回");

            }
        } else {//如果没有，就设置开始的时候提醒
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            reminderValues.put(CalendarContract.Reminders.MINUTES, 0);
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri newReminder = context.getContentResolver().insert(remindersUri, reminderValues);
            if (newReminder == null) {
                LogUtils.v("添加闹钟提醒失败直接返回");

            }
        }
    }

    /**
     * Returns the id of an existing calendar, or creates one and queries again. The result is -1
     * when creation fails or when the second query finds no row.
     */
    public static int getOrCreateCalendarId(Context context) {
        int calId = queryCalendarId(context);
        if (calId >= 0) {//有账户则返回账户id
            return calId;
        } else {//没有账户则创建一个再返回id，没有账户或者创建账户失败返回-1
            //新建一个Account
            long addId = createLocalCalendar(context);
            if (addId >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * The query selects accountName and accountType, so this is the _ID of the first calendar row
     * of the app's own local account. Returns -1 on a null cursor or no rows.
     */
    public static int queryCalendarId(Context context) {
        //1.查询该账户有没有，如果有就直接返回
        Cursor calendarCursor = context.getContentResolver().query(calendarsUri, null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{accountName, accountType}, null);
        if (calendarCursor == null) {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
            return -1;
        } else {
            try {
                if (calendarCursor.getCount() > 0) {
                    calendarCursor.moveToFirst();
                    return calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
                } else {
                    return -1;
                }
            } finally {
                calendarCursor.close();
            }
        }
    }

    /**
     * Scans every event the provider returns, across all calendars and not only the app's own. It
     * deletes each event whose title exactly equals title, so a null or empty title deletes
     * nothing. The scan stops early if a delete returns -1.
     */
    public static void deleteEventsByTitle(Context context, String title) {
        if (context == null) {
            return;
        }
        Cursor calendarCursor = context.getContentResolver().query(eventsUri, null, null, null, null);
        if (calendarCursor == null) {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
            return;
        } else {
            try {
                if (calendarCursor.getCount() > 0) {
                    calendarCursor.moveToFirst();
                    while (!calendarCursor.isAfterLast()) {
                        String t = calendarCursor.getString(calendarCursor.getColumnIndex(CalendarContract.Events.TITLE));
                        if (!TextUtils.isEmpty(title) && title.equals(t)) {
                            // Calendars._ID and Events._ID are the same "_id" column name, so this
                            // reads the event's own row id.
                            int i = calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
                            Uri deleteUri = ContentUris.withAppendedId(eventsUri, i);
                            int rows = context.getContentResolver().delete(deleteUri, null, null);
                            if (rows == -1) {
                                return;
                            }
                        }
                        calendarCursor.moveToNext();
                    }
                }
            } finally {
                calendarCursor.close();
            }
        }
    }

    /**
     * Works like deleteEventsByTitle but matches on DTSTART formatted to minute precision. An
     * event starting at 09:30:45 therefore matches the string for 09:30. startTime must be
     * non-null, because equals is called on it. Rows whose formatting throws ParseException are
     * skipped.
     */
    public static void deleteEventsByStartTime(Context context, String startTime) {
        if (context == null) {
            return;
        }
        Cursor calendarCursor = context.getContentResolver().query(eventsUri, null, null, null, null);
        if (calendarCursor == null) {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
            return;
        } else {
            try {
                if (calendarCursor.getCount() > 0) {
                    calendarCursor.moveToFirst();
                    while (!calendarCursor.isAfterLast()) {
                        long t = calendarCursor.getLong(calendarCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                        try {
                            if (!TextUtils.isEmpty(DateUtils.normalizeDateString(t, "yyyy-MM-dd HH:mm"))) {
                                if (startTime.equals(DateUtils.normalizeDateString(t, "yyyy-MM-dd HH:mm"))) {
                                    int i = calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
                                    Uri deleteUri = ContentUris.withAppendedId(eventsUri, i);
                                    int rows = context.getContentResolver().delete(deleteUri, null, null);
                                    if (rows == -1) {
                                        return;
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendarCursor.moveToNext();
                    }
                }
            } finally {
                calendarCursor.close();
            }
        }
    }

    /**
     * 返回空集合的结果
     */
    public static void invokeEmptyResult(JSCallback jsCallback) {
        if (jsCallback != null) {
            HashMap<String, Object> result = new HashMap<>();
            jsCallback.invoke(result);
        }
    }

}
