// Stand-in for the old Android-PickerView com.pickerview.TimePopupWindow: a bottom popup with wheels
// for year, month and day (and hour and minute for Type.ALL). It opens on the date given to
// showAtLocation; Confirm reports the picked Date to the OnTimeSelectListener and closes the popup.
package com.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    public enum Type {
        ALL,
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final PickerPanel panel;
    private final Type type;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private int startYear = 1990;
    private int endYear = 2100;
    private boolean notBeforeNow;
    private OnTimeSelectListener timeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        this.type = type;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        panel = new PickerPanel(context);
        yearWheel = panel.addWheel(context);
        monthWheel = panel.addWheel(context);
        dayWheel = panel.addWheel(context);
        if (type == Type.ALL) {
            hourWheel = panel.addWheel(context);
            hourWheel.setMinValue(0);
            hourWheel.setMaxValue(23);
            minuteWheel = panel.addWheel(context);
            minuteWheel.setMinValue(0);
            minuteWheel.setMaxValue(59);
        }
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateLimits();
            }
        };
        yearWheel.setOnValueChangedListener(refresh);
        monthWheel.setOnValueChangedListener(refresh);
        panel.cancel.setOnClickListener(this);
        panel.confirm.setOnClickListener(this);
        setContentView(panel.root);
        setTime(Calendar.getInstance());
    }

    /** Years the year wheel offers, both ends included. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = Math.max(startYear, endYear);
        setTime(currentPick());
    }

    /** With true, no date before the current day can be picked. */
    public void setCurrentTime(boolean notBeforeNow) {
        this.notBeforeNow = notBeforeNow;
        updateLimits();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    /** Shows the popup with the wheels set to the given date. */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        setTime(calendar);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setTime(Calendar calendar) {
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        int year = Math.min(Math.max(calendar.get(Calendar.YEAR), startYear), endYear);
        yearWheel.setValue(year);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        updateLimits();
        dayWheel.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), dayWheel.getMaxValue()));
        if (hourWheel != null) {
            hourWheel.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minuteWheel.setValue(calendar.get(Calendar.MINUTE));
        }
        updateLimits();
    }

    /** Keeps month/day within the picked year and month, and not before today where asked. */
    private void updateLimits() {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        boolean limitMonth = notBeforeNow && yearWheel.getValue() <= nowYear;
        monthWheel.setMinValue(limitMonth ? nowMonth : 1);
        boolean limitDay = limitMonth && monthWheel.getValue() <= nowMonth;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(limitDay ? Math.min(now.get(Calendar.DAY_OF_MONTH), days) : 1);
        dayWheel.setMaxValue(days);
    }

    private Calendar currentPick() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(),
                hourWheel == null ? 0 : hourWheel.getValue(), minuteWheel == null ? 0 : minuteWheel.getValue());
        return calendar;
    }

    @Override
    public void onClick(View v) {
        if (v == panel.confirm && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(currentPick().getTime());
        }
        dismiss();
    }
}
