/*
 * Builds the whole filter panel in code inside a PopupWindow. The constructor lays out the widgets
 * from the bean's saved maps and then requests the airline list, whose reply fills carrierLayout
 * whenever it arrives. While the popup is open the widgets, not the bean, hold the choices. Only
 * applyChoices changes the bean: it clears it, writes back each choice that differs from the
 * default, and posts the same bean object in a ShaiXuanEvent. The return-trip bars exist only for
 * a round trip, so code that touches them checks for null.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.ShaiXuanEvent;
import com.braredex.norbeza.https.CustomRequest;
import com.braredex.norbeza.model.JPCarrierListResult;
import com.braredex.norbeza.model.bean.ShaiXuanBean;
import com.braredex.norbeza.model.bean.TiaoJian;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 机票筛选: a panel at the bottom of the flight list with the filters the list understands —
 * direct flights only, the range of total flying hours (0 to maxHours), the airlines (loaded for
 * the route), the outbound departure and arrival hours and, for a round trip, the return ones. It
 * starts from the choices in the ShaiXuanBean; "确定" writes them back into it (as the list reads
 * them: mHashMap1 direct, mHashMap2 hours range, mHashMap3 carrier codes, mHashMap4/5 hour ranges)
 * and posts a ShaiXuanEvent; "重置" clears them.
 */
public class CustomFilterBoard extends PopupWindow {

    private final Activity mActivity;
    private final String jpType;
    private final TiaoJian tiaoJian;
    /**
     * A bean passed in is shared with the caller, so the maps written on confirm are the ones the
     * caller already holds.
     */
    private final ShaiXuanBean mShaiXuanBean;
    /**
     * Upper end of the flying-hours bar, at least 1 so the range is never empty.
     */
    private final int maxHours;

    private CheckBox directBox;
    private DoubleMoveSeekBar hoursBar;
    private TextView hoursText;
    private DoubleMoveSeekBar goDepartBar;
    private DoubleMoveSeekBar goArriveBar;
    private DoubleMoveSeekBar backDepartBar;
    private DoubleMoveSeekBar backArriveBar;
    private LinearLayout carrierLayout;
    /**
     * carrierBoxes and carrierCodes are filled together, so the same index gives a box and its
     * airline code.
     */
    private final List<CheckBox> carrierBoxes = new ArrayList<>();
    private final List<String> carrierCodes = new ArrayList<>();

    public CustomFilterBoard(Activity activity, String jpType, TiaoJian tiaoJian, ShaiXuanBean shaiXuanBean, int maxHours) {
        super(activity);
        this.mActivity = activity;
        this.jpType = jpType;
        this.tiaoJian = tiaoJian;
        // Without a bean a new one is used, and confirming then posts that new bean.
        this.mShaiXuanBean = shaiXuanBean == null ? new ShaiXuanBean() : shaiXuanBean;
        this.maxHours = Math.max(1, maxHours);
        initView();
        // The request is sent after initView because its reply writes into carrierLayout.
        loadCarriers();
    }

    private boolean isRoundTrip() {
        // Only the jpType value "1" counts as a round trip; anything else, including null, is one
        // way.
        return "1".equals(jpType);
    }

    private int dp(float value) {
        // Converts dp to pixels by screen density: at density 2, dp(16) is 32, and the cast drops
        // any fraction.
        return (int) (value * mActivity.getResources().getDisplayMetrics().density);
    }

    private TextView title(String text) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, dp(12), 0, dp(6));
        return view;
    }

    private void initView() {
        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(dp(16), dp(8), dp(16), dp(8));

        directBox = new CheckBox(mActivity);
        directBox.setText("只看直飞");
        // Any entry in mHashMap1 means direct-only was chosen, since applyChoices writes there
        // only when the box is checked.
        directBox.setChecked(!mShaiXuanBean.mHashMap1.isEmpty());
        panel.addView(directBox);

        hoursText = title("");
        panel.addView(hoursText);
        hoursBar = new DoubleMoveSeekBar(mActivity);
        hoursBar.setRules(0f, maxHours, 1, maxHours);
        // Saved bounds are strings at keys 0 and 1; missing or bad ones fall back to the full 0 to
        // maxHours range.
        float lower = parse(mShaiXuanBean.mHashMap2.get(0), 0);
        float upper = parse(mShaiXuanBean.mHashMap2.get(1), maxHours);
        // The saved upper bound is capped at maxHours, so a saved "30" on a route with maxHours 20
        // opens at 20.
        hoursBar.setValue(lower, Math.min(upper, maxHours));
        // The label is filled from the bar after setValue, so it shows the values the bar holds.
        showHours(hoursBar.getLeftValue(), hoursBar.getRightValue());
        hoursBar.setOnRangeChangedListener(new DoubleMoveSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(DoubleMoveSeekBar view, float leftValue, float rightValue) {
                showHours(leftValue, rightValue);
            }
        });
        panel.addView(hoursBar);

        panel.addView(title("航空公司"));
        carrierLayout = new LinearLayout(mActivity);
        carrierLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(carrierLayout);

        panel.addView(title("去程起飞时间"));
        // The outbound bars share mHashMap4: departure reads keys 0 and 1 and arrival reads keys 2
        // and 3, matching putHours.
        goDepartBar = hourBar(mShaiXuanBean.mHashMap4, 0);
        panel.addView(goDepartBar);
        panel.addView(title("去程到达时间"));
        goArriveBar = hourBar(mShaiXuanBean.mHashMap4, 2);
        panel.addView(goArriveBar);
        if (isRoundTrip()) {
            panel.addView(title("返程起飞时间"));
            // The return bars use mHashMap5 with the same keys, and they stay null on a one-way
            // trip.
            backDepartBar = hourBar(mShaiXuanBean.mHashMap5, 0);
            panel.addView(backDepartBar);
            panel.addView(title("返程到达时间"));
            backArriveBar = hourBar(mShaiXuanBean.mHashMap5, 2);
            panel.addView(backArriveBar);
        }

        LinearLayout buttons = new LinearLayout(mActivity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(12), 0, 0);
        TextView reset = button("重置", Color.parseColor("#666666"));
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetChoices();
            }
        });
        TextView confirm = button("确定", Color.parseColor("#3399ff"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyChoices();
                // Confirm applies the choices and then closes; closing any other way leaves the
                // bean as it was.
                dismiss();
            }
        });
        buttons.addView(reset, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1f));
        panel.addView(buttons);

        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(panel);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        return view;
    }

    /** A 0-24 hour range bar starting from the map's values at index and index + 1. */
    private DoubleMoveSeekBar hourBar(HashMap<Integer, String> map, int index) {
        DoubleMoveSeekBar bar = new DoubleMoveSeekBar(mActivity);
        bar.setRules(0f, 24f, 1, 24);
        // Missing or bad saved hours fall back to the whole day, 0 to 24.
        bar.setValue(parse(map.get(index), 0), parse(map.get(index + 1), 24));
        return bar;
    }

    /**
     * Returns fallback for null, empty or non-numeric text, so bad saved values never stop the
     * panel from opening.
     */
    private static float parse(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void showHours(float lower, float upper) {
        // %.0f rounds for display: a left value of 2.6 shows as 3.
        hoursText.setText(String.format("飞行时长 %.0f-%.0f小时", lower, upper));
    }

    /** Loads the airlines flying the route and shows them as choices. */
    private void loadCarriers() {
        Map<String, String> params = new HashMap<>();
        params.put("fromCity", tiaoJian.startCityCode);
        params.put("toCity", tiaoJian.endCityCode);
        if (!TextUtils.isEmpty(tiaoJian.goTime)) {
            // Dates lose their hyphens, so a yyyy-MM-dd value is sent as yyyyMMdd.
            params.put("fromDate", tiaoJian.goTime.replace("-", ""));
        }
        if (!TextUtils.isEmpty(tiaoJian.comeTime) && isRoundTrip()) {
            // The return date is sent only for a round trip, even if comeTime is set.
            params.put("retDate", tiaoJian.comeTime.replace("-", ""));
        }
        ZZApplication.getInstance().addToRequestQueue(new CustomRequest(Request.Method.POST,
                MyConstants.kAirTicketAirCompanyListUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JPCarrierListResult result;
                try {
                    result = JPCarrierListResult.objectFromData(response.toString());
                } catch (RuntimeException e) {
                    return;
                }
                // Only code 0 with data fills the list.
                if (result != null && result.code == 0 && result.data != null) {
                    showCarriers(result.data);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The airline choice stays empty; the other filters still work.
            }
        }));
    }

    private void showCarriers(List<JPCarrierListResult.DataEntity> carriers) {
        // Old boxes and codes are cleared first, so a second reply replaces the list rather than
        // adding to it.
        carrierLayout.removeAllViews();
        carrierBoxes.clear();
        carrierCodes.clear();
        for (JPCarrierListResult.DataEntity carrier : carriers) {
            CheckBox box = new CheckBox(mActivity);
            box.setText(carrier.carrierZh);
            // A box starts checked when its code is among the saved values, whatever key it was
            // stored under.
            box.setChecked(mShaiXuanBean.mHashMap3.containsValue(carrier.carrier));
            carrierLayout.addView(box);
            carrierBoxes.add(box);
            carrierCodes.add(carrier.carrier);
        }
    }

    /**
     * Only the widgets are reset; the bean keeps its old choices until confirm writes new ones.
     */
    private void resetChoices() {
        directBox.setChecked(false);
        hoursBar.setValue(0f, maxHours);
        showHours(0f, maxHours);
        for (CompoundButton box : carrierBoxes) {
            box.setChecked(false);
        }
        goDepartBar.setValue(0f, 24f);
        goArriveBar.setValue(0f, 24f);
        if (backDepartBar != null) {
            backDepartBar.setValue(0f, 24f);
            backArriveBar.setValue(0f, 24f);
        }
    }

    /** Writes the choices into the bean, as the flight list reads them, and tells the list. */
    private void applyChoices() {
        // Clearing first removes choices that were undone in the panel, since only values that
        // differ from the default are written below.
        mShaiXuanBean.clearHashMap();
        if (directBox.isChecked()) {
            mShaiXuanBean.mHashMap1.put(0, "1");
        }
        // The hours range is saved only when narrowed: 0 to maxHours leaves mHashMap2 empty and so
        // adds no filter.
        if (hoursBar.getLeftValue() > 0 || hoursBar.getRightValue() < maxHours) {
            mShaiXuanBean.mHashMap2.put(0, String.valueOf(Math.round(hoursBar.getLeftValue())));
            mShaiXuanBean.mHashMap2.put(1, String.valueOf(Math.round(hoursBar.getRightValue())));
        }
        for (int i = 0; i < carrierBoxes.size(); i++) {
            if (carrierBoxes.get(i).isChecked()) {
                // Codes are keyed by list position, so the keys can have gaps; showCarriers
                // matches saved codes by value.
                mShaiXuanBean.mHashMap3.put(i, carrierCodes.get(i));
            }
        }
        putHours(mShaiXuanBean.mHashMap4, goDepartBar, goArriveBar);
        if (backDepartBar != null) {
            putHours(mShaiXuanBean.mHashMap5, backDepartBar, backArriveBar);
        }
        // isFilter is true when any map got a value, so a panel confirmed at its defaults turns
        // filtering off.
        mShaiXuanBean.isFilter = !mShaiXuanBean.mHashMap1.isEmpty() || !mShaiXuanBean.mHashMap2.isEmpty()
                || !mShaiXuanBean.mHashMap3.isEmpty() || !mShaiXuanBean.mHashMap4.isEmpty()
                || !mShaiXuanBean.mHashMap5.isEmpty();
        ShaiXuanEvent event = new ShaiXuanEvent();
        event.mShaiXuanBean = mShaiXuanBean;
        // Posted on the default EventBus, so every subscriber to ShaiXuanEvent receives the shared
        // bean.
        EventBus.getDefault().post(event);
    }

    /** Puts departure and arrival hour ranges as four values, unless both are the whole day. */
    private static void putHours(HashMap<Integer, String> map, DoubleMoveSeekBar depart, DoubleMoveSeekBar arrive) {
        // Skips writing only when both ranges cover the whole day. If either is narrowed, all four
        // values are written, and the untouched one is saved as 0 and 24.
        boolean wholeDay = depart.getLeftValue() <= 0 && depart.getRightValue() >= 24
                && arrive.getLeftValue() <= 0 && arrive.getRightValue() >= 24;
        if (wholeDay) {
            return;
        }
        // Values are rounded to whole hours: 5.5 becomes 6.
        map.put(0, String.valueOf(Math.round(depart.getLeftValue())));
        map.put(1, String.valueOf(Math.round(depart.getRightValue())));
        map.put(2, String.valueOf(Math.round(arrive.getLeftValue())));
        map.put(3, String.valueOf(Math.round(arrive.getRightValue())));
    }

    public void show() {
        // Anchored to the decor view at the bottom of the screen, full width as set in initView.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
