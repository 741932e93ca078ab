/*
 * Wraps the datetimepicker library's date and time dialogs; each is limited to a year range and
 * shown through a FragmentManager. The date-only path turns a 1-based month into the library's
 * 0-based month on the way in, but passes the selected month back unchanged, so its listeners
 * receive 0-based months. The combined path opens a time dialog after a date is chosen, then
 * reports a 1-based month along with the hour and minute. format turns a 0-based date result into
 * a Date at midnight.
 */
package com.braredex.norbeza.utils;

import androidx.fragment.app.FragmentManager;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期 / 日期加时间的选择对话框（datetimepicker 库），年份限制在 [startYear, endYear]。
 */
public class DateTimePickerUtil {

    /** 选好日期（月份从 0 开始）。 */
    public interface OnMyDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /** 选好日期和时间（月份从 1 开始）。 */
    public interface OnMySetListener {
        void onMySetListener(int year, int month, int day, int hour, int minute);
    }

    /** 从今天开始选日期。 */
    public static void showDatePickerDialog(int startYear, int endYear, FragmentManager fragmentManager, String tag,
                                            OnMyDateSetListener listener) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month the overload
        // expects, and the overload subtracts it again: for March this passes 3 and the dialog
        // gets 2.
        showDatePickerDialog(startYear, endYear, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), fragmentManager, tag, listener);
    }

    /** 从给定日期（month 从 1 开始）开始选日期。 */
    public static void showDatePickerDialog(int startYear, int endYear, int year, int month, int day,
                                            FragmentManager fragmentManager, String tag,
                                            final OnMyDateSetListener listener) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int y, int m, int d) {
                if (listener != null) {
                    // m comes straight from the library and is still 0-based here.
                    listener.onDateSet(view, y, m, d);
                }
            }
        }, year, month - 1, day);
        dialog.setYearRange(startYear, endYear);
        dialog.show(fragmentManager, tag);
    }

    /** 先选日期再选时间（24 小时制），都选好后回调。 */
    public static void show(int startYear, int endYear, final FragmentManager fragmentManager, final String tag,
                            final OnMySetListener listener) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, final int y, final int m, final int d) {
                // The time dialog is only created after a date is picked, so cancelling the date
                // dialog means the listener is never called.
                TimePickerDialog time = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout timeView, int hourOfDay, int minute) {
                        if (listener != null) {
                            listener.onMySetListener(y, m + 1, d, hourOfDay, minute);
                        }
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                // The suffix keeps the time dialog's fragment tag separate from the date dialog's
                // tag.
                time.show(fragmentManager, tag + "_time");
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setYearRange(startYear, endYear);
        dialog.show(fragmentManager, tag);
    }

    /** 选中的日期（当天 0 点，monthOfYear 从 0 开始）。 */
    public static Date format(int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the hour, minute, second and millisecond, so the result is midnight in the
        // default time zone.
        c.clear();
        c.set(year, monthOfYear, dayOfMonth);
        return c.getTime();
    }
}
