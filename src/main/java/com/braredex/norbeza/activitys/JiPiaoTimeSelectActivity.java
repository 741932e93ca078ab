/*
 * Lets the user pick flight dates on a CalendarView and reports them on the event bus. initData
 * loads the search criteria, or a one-way default, and initView limits the calendar to today
 * onwards before wiring the picker. onDayPicked acts as a small state machine: a one-way search
 * posts at once, while a round trip stores the first pick in goTime/goWeek, raises the minimum
 * date and waits for a second pick. post sends both events and always ends the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.JiPiaoAirBagsEvent;
import com.braredex.norbeza.events.JpSelectTimeEvent;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.WeekUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Flight date picker. "object" is the search (TiaoJian): jpType "0" picks the departure date,
 * "1" the departure and then the return date (not before it); fromText/returnText label the two.
 * The dates ("yyyy-MM-dd") and their weekdays go back as JpSelectTimeEvent, and the departure
 * also as JiPiaoAirBagsEvent for the baggage page.
 */
public class JiPiaoTimeSelectActivity extends BaseActivity {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_select_hint)
    TextView tvSelectHint;

    /**
     * Fixed to Locale.US so the "yyyy-MM-dd" text uses the same digits whatever the device
     * language. The same formatter also parses the incoming goTime.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private TiaoJian tiaoJian;
    /** The departure date once chosen on a round trip. */
    private String goTime;
    /**
     * goTime and goWeek stay null until the first pick of a round trip, and showHint uses that
     * null to choose which label to show.
     */
    private String goWeek;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_time_select;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tiaoJian = intent.getParcelableExtra("object");
        }
        // Without an "object" extra the screen falls back to a one-way search, so isRoundTrip and
        // showHint never read a null TiaoJian.
        if (tiaoJian == null) {
            tiaoJian = new TiaoJian();
            tiaoJian.jpType = "0";
        }
    }

    @Override
    public void initView() {
        // Truncated to midnight so the minimum and the check below work on whole days: a saved
        // goTime for today parses to midnight and still passes the >= test.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        calendarView.setMinDate(today.getTimeInMillis());
        try {
            if (!StringUtils.isKong(tiaoJian.goTime)) {
                long go = format.parse(tiaoJian.goTime).getTime();
                // A saved departure already in the past is not applied, and the calendar keeps its
                // default date.
                if (go >= today.getTimeInMillis()) {
                    calendarView.setDate(go);
                }
            }
        } catch (Exception ignored) {
        }
        showHint();
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                // The time of day is zeroed so that, on a round trip, the new minimum date is the
                // start of the picked day, which keeps that same day selectable as the return.
                day.set(year, month, dayOfMonth, 0, 0, 0);
                day.set(Calendar.MILLISECOND, 0);
                onDayPicked(day);
            }
        });
    }

    private boolean isRoundTrip() {
        return "1".equals(tiaoJian.jpType);
    }

    private void showHint() {
        // Shows the departure label until the first round-trip pick is made, then the return
        // label.
        String label = goTime == null ? tiaoJian.fromText : tiaoJian.returnText;
        // A null, empty or whitespace-only label shows empty text; any other label is shown
        // untrimmed.
        tvSelectHint.setText(StringUtils.isKong(label == null ? null : label.trim()) ? "" : label);
    }

    private void onDayPicked(Calendar day) {
        String time = format.format(day.getTime());
        String week = WeekUtil.getWeekString(day);
        if (!isRoundTrip()) {
            JpSelectTimeEvent event = new JpSelectTimeEvent();
            event.type = "0";
            event.time = time;
            event.xingqi = week;
            // On a one-way search the picked day is both the selection and the date sent to the
            // baggage page.
            post(event, time, week);
            return;
        }
        if (goTime == null) {
            goTime = time;
            goWeek = week;
            // The return date cannot come before the departure.
            calendarView.setMinDate(day.getTimeInMillis());
            showHint();
            return;
        }
        JpSelectTimeEvent event = new JpSelectTimeEvent();
        event.type = "1";
        event.time = goTime;
        event.xingqi = goWeek;
        event.time1 = time;
        event.xingqi1 = week;
        // The second pick completes a round trip: the stored first pick goes out as the departure
        // and this day as the return. The baggage event still gets the departure.
        post(event, goTime, goWeek);
    }

    /**
     * Posts the selection, then a JiPiaoAirBagsEvent with the departure date and weekday, then
     * finishes, so every call ends this screen.
     */
    private void post(JpSelectTimeEvent event, String goTime, String goWeek) {
        mEventBus.post(event);
        JiPiaoAirBagsEvent airBagsEvent = new JiPiaoAirBagsEvent();
        airBagsEvent.time = goTime;
        airBagsEvent.week = goWeek;
        mEventBus.post(airBagsEvent);
        finish();
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_date_str);
    }
}
