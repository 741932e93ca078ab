/*
 * Helpers for house detail pages and popups: dimming an activity's window behind a popup, and
 * filling in or listing travel times to schools from TrafficBean data. setTraffic fills fixed text
 * views and hides the missing ones; showTrafficTime builds one dialog row per school.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.braredex.norbeza.model.bean.TrafficBean;

import java.util.List;

/**
 * 页面小工具：弹窗时调暗背景，房源详情里的交通时间。
 */
public class ViewUtils {

    /** 设置窗口透明度，弹窗显示时用 0.5 调暗，关闭时用 1 恢复。 */
    public static void bgLight(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Full alpha clears FLAG_DIM_BEHIND; any lower value sets it, together with the new window
        // alpha.
        if (alpha >= 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once written back with setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示到学校的交通时间。没有交通数据时整行隐藏；某种方式没有时间时隐藏那一项。
     */
    public static void setTraffic(View layout, TextView goSchoolTime, TextView driveTime, TextView busTime,
                                  TextView bicycleTime, TextView walkTime, TrafficBean traffics, Activity activity) {
        if (traffics == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Each field is shown with its text or hidden on its own, so one missing travel mode does
        // not hide the others.
        setOrHide(goSchoolTime, traffics.schoolname);
        setOrHide(driveTime, traffics.driving);
        setOrHide(busTime, traffics.transit);
        setOrHide(bicycleTime, traffics.cycling);
        setOrHide(walkTime, traffics.walking);
    }

    private static void setOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /** 弹窗列出到各学校的交通时间（驾车 / 公交 / 骑行 / 步行）。 */
    public static void showTrafficTime(Activity activity, List<TrafficBean> traffics) {
        // Nothing is shown for a finishing activity or an empty list, since the dialog needs a
        // live window to attach to.
        if (activity == null || activity.isFinishing() || traffics == null || traffics.isEmpty()) {
            return;
        }
        String[] rows = new String[traffics.size()];
        for (int i = 0; i < traffics.size(); i++) {
            TrafficBean t = traffics.get(i);
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(t.schoolname)) sb.append(t.schoolname).append('\n');
            appendMode(sb, "\uD83D\uDE97", t.driving);
            appendMode(sb, "\uD83D\uDE8C", t.transit);
            appendMode(sb, "\uD83D\uDEB2", t.cycling);
            appendMode(sb, "\uD83D\uDEB6", t.walking);
            // Each row is the school name on one line, then an icon and a time for each known
            // mode, separated by spaces. trim drops the trailing spaces and newline, so a school
            // with no data gives an empty row.
            rows[i] = sb.toString().trim();
        }
        new AlertDialog.Builder(activity)
                .setItems(rows, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static void appendMode(StringBuilder sb, String icon, String time) {
        if (!TextUtils.isEmpty(time)) {
            sb.append(icon).append(' ').append(time).append("   ");
        }
    }
}
