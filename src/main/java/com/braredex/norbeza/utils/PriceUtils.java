/*
 * Formats price ranges into text and styles the numeric part of a price string in a TextView.
 * getPriceTxt builds the text from a price type code and two price parts, placing the R.string.qi
 * text after or before the numbers depending on MyConstants.isZh. It falls back to
 * R.string.daiding when the type is unknown or a part is blank. Each setPriceText and
 * setPriceTextNormal overload finds the first and last digit of its text and applies one
 * TextAppearanceSpan over that range, with a color resource and a size of the view's text size
 * times 1.5, 1 or a given ratio. Overloads taking a price type call getPriceTxt first; on failure
 * some hide the view, one logs, and the rest do nothing.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

public class PriceUtils {

    /**
     *
     * @param priceType 0:元/月，1：元/天，2:元/周，3:元/季，4:元/年
     * @param price1
     * @param price2
     * @return
     */
    public static String getPriceTxt(String priceType, String price1, String price2, Context context){
        // Any exception, such as a null priceType, falls to the catch and returns daiding.
        try {
            // Types "3" and "4" follow identical rules: the numbers come first when isZh is true
            // and after the qi text otherwise.
            if (priceType.equals("3")){//3:元/季
                if (MyConstants.isZh){
                    // Blank parts become "" so the check below gives daiding unless both are
                    // present; " 1200 " and "3000" become "1200 3000" followed by qi when isZh.
                    price1 = StringUtils.isKong(price1) ? "" : price1.trim();
                    price2 = StringUtils.isKong(price2) ? "" : price2.trim();
                    return StringUtils.isKong(price1) || StringUtils.isKong(price2) ?
                            context.getString(R.string.daiding)
                            : price1 + " " + price2 + context.getString(R.string.qi);
                }else{
                    price1 = StringUtils.isKong(price1) ? "" : price1.trim();
                    price2 = StringUtils.isKong(price2) ? "" : price2.trim();
                    return StringUtils.isKong(price1) || StringUtils.isKong(price2) ?
                            context.getString(R.string.daiding)
                            : context.getString(R.string.qi) + " " + price1 + " " + price2;
                }
            }else if (priceType.equals("1") || priceType.equals("2")){//1:元/天, 2:元/周 范围
                // Types "1" and "2" only join the parts with a space, without qi: "800" and "1000"
                // give "800 1000".
                price1 = StringUtils.isKong(price1) ? "" : price1.trim();
                price2 = StringUtils.isKong(price2) ? "" : price2.trim();
                return StringUtils.isKong(price1) || StringUtils.isKong(price2) ?
                        context.getString(R.string.daiding)
                        : price1 + " " + price2;
            }else if (priceType.equals("4")){//4:元/年
                if (MyConstants.isZh) {
                    price1 = StringUtils.isKong(price1) ? "" : price1.trim();
                    price2 = StringUtils.isKong(price2) ? "" : price2.trim();
                    return StringUtils.isKong(price1) || StringUtils.isKong(price2) ?
                            context.getString(R.string.daiding)
                            : price1 + " " + price2 + context.getString(R.string.qi);
                }else{
                    price1 = StringUtils.isKong(price1) ? "" : price1.trim();
                    price2 = StringUtils.isKong(price2) ? "" : price2.trim();
                    return StringUtils.isKong(price1) || StringUtils.isKong(price2) ?
                            context.getString(R.string.daiding)
                            : context.getString(R.string.qi) + " " + price1 + " " + price2;
                }
            }else{
                // Every other type, "0" included, gives daiding.
                return context.getString(R.string.daiding);
            }
        } catch (Exception e) {
            return context.getString(R.string.daiding);
        }
    }

    public static void setPriceText(TextView priceView, String priceSrc, int colorId, Context context){
        try {
            // A colorId that is not a color resource throws here and the catch hides the view.
            ColorStateList mColorStateList = context.getResources().getColorStateList(colorId);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            // Records the first and last digit; lastIndex is set only by a second digit, so text
            // with one digit keeps lastIndex at -1 and is shown unstyled. For "¥1200 - 3000" first
            // is 1 and last is 11.
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            // No digits, or only one: plain text, still made visible.
            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                priceView.setVisibility(View.VISIBLE);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize() * 1.5);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            // The end is exclusive, hence lastIndex+1; everything between the first and last
            // digit, separators included, gets the size and color. EXCLUSIVE_INCLUSIVE also
            // extends the span over text later inserted at its end.
            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
            priceView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure, including a null priceSrc, hides the view.
            priceView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the overload above with ratio in place of 1.5; ratio 1.2 on a 30 px view gives 36.
     */
    public static void setPriceText(TextView priceView, String priceSrc, int colorId, float ratio, Context context){
        try {
            ColorStateList mColorStateList = context.getResources().getColorStateList(colorId);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                priceView.setVisibility(View.VISIBLE);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize()*ratio);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
            priceView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            priceView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats with getPriceTxt and styles like the four-argument overload, but leaves visibility
     * unchanged and only logs failures.
     */
    public static void setPriceText(TextView priceView, String priceType, String price1, String price2, int colorId, Context context){
        try {
            String priceSrc = getPriceTxt(priceType, price1, price2, context);
            ColorStateList mColorStateList = context.getResources().getColorStateList(colorId);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            // daiding or other digit-free text lands here and is shown plain.
            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize() * 1.5);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
            LogUtils.v(e.getMessage());
        }
    }

    /**
     * getPriceTxt text with digits colored R.color.uz_txt_red at the view's own size, so only the
     * color changes; failures are ignored.
     */
    public static void setPriceTextNormal(TextView priceView, String priceType, String price1, String price2, Context context){
        try {
            String priceSrc = getPriceTxt(priceType, price1, price2, context);
            ColorStateList mColorStateList = context.getResources().getColorStateList(R.color.uz_txt_red);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)priceView.getPaint().getTextSize() * 1;
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * getPriceTxt text with red digits scaled by ratio; failures are ignored and the view keeps
     * its previous text.
     */
    public static void setPriceText(TextView priceView, String priceType, String price1, String price2, float ratio, Context context){
        try {
            String priceSrc = getPriceTxt(priceType, price1, price2, context);
            ColorStateList mColorStateList = context.getResources().getColorStateList(R.color.uz_txt_red);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize()*ratio);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * getPriceTxt text with red digits at 1.5 times the view's size; failures are ignored.
     */
    public static void setPriceText(TextView priceView, String priceType, String price1, String price2, Context context){
        try {
            String priceSrc = getPriceTxt(priceType, price1, price2, context);
            ColorStateList mColorStateList = context.getResources().getColorStateList(R.color.uz_txt_red);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize() * 1.5);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * priceSrc as given, red digits at the view's own size; failures are ignored.
     */
    public static void setPriceTextNormal(TextView priceView, String priceSrc, Context context){
        try {
            ColorStateList mColorStateList = context.getResources().getColorStateList(R.color.uz_txt_red);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)priceView.getPaint().getTextSize() * 1;
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
        }
    }

    /**
     * priceSrc as given, red digits at 1.5 times the view's size; failures are ignored, so the
     * view keeps whatever text it had.
     */
    public static void setPriceText(TextView priceView, String priceSrc, Context context){
        try {
            ColorStateList mColorStateList = context.getResources().getColorStateList(R.color.uz_txt_red);

            SpannableStringBuilder builder = new SpannableStringBuilder(priceSrc);

            int firstIndex = -1;
            int lastIndex = -1;
            for (int i = 0; i < priceSrc.length(); i++){
                char c = priceSrc.charAt(i);
                if (Character.isDigit(c)){
                    if (firstIndex != -1){
                        lastIndex = i;
                    }else {
                        firstIndex = i;
                    }
                }
            }

            if (firstIndex == -1 || lastIndex == -1){
                priceView.setText(priceSrc);
                return;
            }

            //Span to set text color
            // 为部分字符串设置span
            int textSize = (int)(priceView.getPaint().getTextSize() * 1.5);
            TextAppearanceSpan mTextAppearanceSpan =
                    new TextAppearanceSpan(null, Typeface.NORMAL, textSize, mColorStateList, null);

            builder.setSpan( mTextAppearanceSpan , firstIndex, lastIndex+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(builder);
        } catch (Exception e) {
        }
    }
}
