/*
 * Shows a date/time wheel picker in a dialog pinned to the bottom of the screen and reports the
 * outcome through OnPickListener; it also has helpers to format and parse date text.
 * showDatePicker reads button texts, format, column flags and title from the pickerView map. It
 * turns value, minDate and maxDate into Calendars through parseCalendar, with fallbacks, and then
 * builds the picker. A selection is formatted by formatDate using the same format and passed on as
 * onPick(true, text). The one-element picked flag is shared by the select and dismiss callbacks,
 * so a dismissal after a pick does not also report onPick(false, null).
 */
package com.braredex.norbeza.weexbase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DatePickerHelper {

    /**
     * Formats in the device time zone with the given pattern, or with "yyyy-MM-dd" when the
     * pattern is null or empty; a new SimpleDateFormat is built on each call, so no formatter
     * state is shared between calls.
     */
    public static String formatDate(Date date, String pattern) {
        String usePattern = TextUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern;
        DateFormat dateFormat = new SimpleDateFormat(usePattern);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Range bounds used when minDate or maxDate is empty or unparsable: January 1 of MIN_YEAR and
     * December 31 of MAX_YEAR.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    /**
     * Created on the first parseDate call with that call's pattern, then reused by every later
     * call.
     */
    private static SimpleDateFormat cachedFormatter;

    /**
     * 解析日期
     */
    private static Date parseDate(String dateTxt, String pattern) {
        // The pattern, including the "yyyy-MM-dd HH:mm" default for an empty one, only takes
        // effect while cachedFormatter is still unset.
        String usePattern = TextUtils.isEmpty(pattern) == true ? "yyyy-MM-dd HH:mm" : pattern;
        if (cachedFormatter == null) {
            cachedFormatter = new SimpleDateFormat(usePattern, Locale.getDefault());
            cachedFormatter.setTimeZone(TimeZone.getDefault());
        }
        try {
            return cachedFormatter.parse(dateTxt);
        } catch (ParseException e) {
            LogUtils.w("[DatePickerImpl] " + e.toString());
        }
        // Text that does not parse is logged as a warning and replaced by the current moment
        // instead of null.
        return new Date();
    }

    /**
     * 解析时间戳
     *
     * @param fullDate 时间戳样式：2018-01-01 08:30
     */
    private static Calendar parseCalendar(String fullDate) {
        try {
            // Drops a zero that follows a dash, so "2018-01-01 08:30" becomes "2018-1-1 08:30";
            // the time part has no dash and stays as it is.
            if (fullDate.contains("-0")) {
                fullDate = fullDate.replace("-0", "-");
            }
            // A space separates the date from the time; without a space only the date-only branch
            // below runs.
            String[] fullDateArr = fullDate.split(" ");
            String[] dateArr = null;
            String[] timeArr = null;
            if (fullDateArr.length > 1) {
                // 有分钟
                dateArr = fullDateArr[0].split("-");
                timeArr = fullDateArr[1].split(":");
                // Two time fields are read as hour and minute, otherwise three are read as hour,
                // minute and second; in both cases the month is made 0-based, so "1" becomes
                // Calendar.JANUARY (0).
                if (timeArr.length == 2) {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]),
                            Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]));
                    return calendar;
                } else {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]),
                            Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), Integer.parseInt(timeArr[2]));
                    return calendar;
                }
            } else {
                // 没有分钟
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                dateArr = fullDateArr[0].split("-");
                // Date-only text accepts year-month-day, year-month (day 1) or a lone year
                // (January 1); fields not passed to set keep the time of day from getInstance.
                if (dateArr.length > 2) {
                    calendar.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));
                } else if (dateArr.length == 2) {
                    calendar.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, 1);
                } else {
                    calendar.set(Integer.parseInt(dateArr[0]), Calendar.JANUARY, 1);
                }
                return calendar;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Receives succeed true with the formatted pick, or false with null when the dialog closes
     * without a pick.
     */
    public interface OnPickListener {
        void onPick(boolean succeed, @Nullable String result);
    }

    /**
     * value, minDate and maxDate go through parseCalendar, so they use the "year-month-day[
     * hour:minute[:second]]" shapes it accepts; map may be null and only supplies the cancelTitle
     * and confirmTitle overrides.
     */
    public static void showDatePicker(
            Context context,
            Map<String, Object> pickerView,
            String value,
            String maxDate,
            String minDate,
            final OnPickListener listener,
            @Nullable Map<String, Object> map) {
        String cancelTxt = context.getString(R.string.cancel);
        String confirmTxt = context.getString(R.string.confirm);
        // Keys in pickerView replace the localized default button texts, and map's cancelTitle and
        // confirmTitle below take precedence over both.
        if(pickerView.containsKey("confirm")){
            confirmTxt=(String)pickerView.get("confirm");
        }
        if(pickerView.containsKey("cancel")){
            cancelTxt=(String)pickerView.get("cancel");
        }
        final String format= (String) pickerView.get("format");
        // Six flags for the year, month, day, hour, minute and second columns; a shorter "type"
        // array leaves the remaining columns false, and a "type" key whose value is null leaves
        // all six false.
        boolean[] type = new boolean[6];
        if(pickerView.containsKey("type")){
            JSONArray typeArr=(JSONArray)pickerView.get("type");
            if(typeArr!=null){
                int size=typeArr.size();
                for(int i = 0;i<size;i++){
                    type[i]=typeArr.getBoolean(i);
                }
            }
        }else {
            // Without a "type" key, only year, month and day are shown.
            type=new boolean[]{true, true, true, false, false, false,};
        }

        String pickDesc = "";
        if (pickerView.containsKey("title")) {
            pickDesc = (String) pickerView.get("title");
        }


        Calendar selectedDate = null;
        Calendar startDate = null;
        Calendar endDate = null;
        // A value that parseCalendar rejects falls back to the current moment.
        selectedDate = parseCalendar(value);
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance(Locale.getDefault());
        }

        // minDate is parsed once to test it and again to use the result; an empty or unparsable
        // value gives January 1 of MIN_YEAR.
        if (!TextUtils.isEmpty(minDate)) {
            if (parseCalendar(minDate) != null) {
                startDate = parseCalendar(minDate);
            } else {
                startDate = Calendar.getInstance(Locale.getDefault());
                startDate.set(MIN_YEAR, Calendar.JANUARY, 1);
            }
        } else {
            // 默认1900年1月1日
            startDate = Calendar.getInstance(Locale.getDefault());
            startDate.set(MIN_YEAR, Calendar.JANUARY, 1);
        }

        // maxDate uses the same fallback and ends at December 31 of MAX_YEAR.
        if (!TextUtils.isEmpty(maxDate)) {
            if (parseCalendar(maxDate) != null) {
                endDate = parseCalendar(maxDate);
            } else {
                endDate = Calendar.getInstance(Locale.getDefault());
                endDate.set(MAX_YEAR, Calendar.DECEMBER, 31);
            }
        } else {
            // 默认2100年12月31日
            endDate = Calendar.getInstance(Locale.getDefault());
            endDate.set(MAX_YEAR, Calendar.DECEMBER, 31);
        }

        String cancelTitle = cancelTxt;
        String confirmTitle = confirmTxt;
        if(map != null && map.containsKey("cancelTitle")){
            cancelTitle = (String) map.get("cancelTitle");
        }
        if(map != null && map.containsKey("confirmTitle")){
            confirmTitle = (String) map.get("confirmTitle");
        }
        // A one-element array, so the anonymous callbacks can write and read the same flag; it
        // records whether a selection was delivered.
        final boolean[] picked = new boolean[1];
        TimePickerView timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen Date is formatted with the caller's format, or with "yyyy-MM-dd" when
                // none is given, before it reaches the listener.
                LogUtils.v("选择的时间：" + formatDate(date,format));
                picked[0] = true;
                listener.onPick(true, formatDate(date,format));
            }
        })
                .setCancelText(cancelTitle)//取消按钮文字
                .setSubmitText(confirmTitle)
                .setTitleText(pickDesc)
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#ff5a5f"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(type)//year month day hour min second 是否显示类型
                .isDialog(true)
                .setLabel(context.getString(R.string.time_picker_year), context.getString(R.string.time_picker_month), "",
                        "", "",
                        "")//年月日时分秒的单位
                .build();
        // The layout is only adjusted when the builder produced a dialog, which isDialog(true)
        // asks for.
        Dialog d = timePicker.getDialog();
        if (d != null) {
            // Stretches the picker container across the full dialog width and anchors it to the
            // bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            // Setting a click listener makes the container clickable, so taps on it are consumed
            // there instead of passing to the views behind it.
            timePicker.getDialogContainerLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Window window = d.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePicker.show();
        // Registered after show(); the picked flag decides whether a dismissal counts as a cancel.
        timePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // When nothing was picked, reports no selection, with a null result, through the same listener.
                if (!picked[0]) {
                    listener.onPick(false, null);
                }
            }
        });
    }
}
