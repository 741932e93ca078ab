/*
 * Sets two-part styled text on a TextView: span1 gets a rounded colored background with white
 * text, then two spaces and span2 follow. The two variants differ in background color, in how
 * sizes are converted to pixels and in which range is bold. spToPx converts sp values using the
 * display's scaledDensity.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.RoundBackgroundSpan;

/**
 * 多样式文本工具
 */
public class TextSpanUtils {
    /**
     * For span1 "VIP" and span2 "Gold", text is "VIP  Gold": range 0-3 gets the background and the
     * sizeSp size, and range 3-9, spaces included, gets the size given by padding. padding thus
     * sets both the background inset and the tail text size, both converted with dp2px.
     */
    public static void setDualStyleText(Context context, TextView textView, String span1, String span2, float sizeSp, int padding, int radius) {
        String text = span1 + "  " + span2;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new RoundBackgroundSpan(context.getResources().getColor(R.color.str_live_achor_color), context.getResources().getColor(R.color.uz_white_color), radius, DisplayUtils.dp2px(context, padding)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, sizeSp)), 0, span1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Here the whole text is bold, span1 included.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, padding)), span1.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder rightSpan = new SpannableStringBuilder();
        rightSpan.append(ssb);
        textView.setText(rightSpan);
    }

    public static void setDualStyleTextRed(Context context, TextView textView, String span1, String span2, float sizeSp, int padding, int radius) {
        String text = span1 + "  " + span2;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Sizes here go through spToPx, so they follow the user's font scale, and the int cast
        // drops any fraction.
        ssb.setSpan(new RoundBackgroundSpan(context.getResources().getColor(R.color.uz_txt_red), context.getResources().getColor(R.color.uz_white_color), radius, (int) spToPx(context, padding)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan((int) spToPx(context, sizeSp)), 0, span1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Only the tail after span1 is bold in this variant.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), span1.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan((int) spToPx(context, padding)), span1.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder rightSpan = new SpannableStringBuilder();
        rightSpan.append(ssb);
        textView.setText(rightSpan);
    }
    public static float spToPx(Context context, float sp) {
        // 12 sp with scaledDensity 2.0 gives 24.0 px.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
