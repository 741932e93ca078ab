/*
 * Renders a LinkTextBean's text in one TextView inside a Weex-hosted layout and turns every
 * occurrence of each target link text into a styled, optionally clickable span. setLinkTextBean
 * and setTarget each store their input and re-render through refreshRichText, which does nothing
 * until the main bean has non-empty text. A click sends the tapped link to the WXComponent as a
 * "richClick" event. After every render a posted measurement reports the text size back as
 * "updateRichHeight", so the component must be set before any render.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.LinkTextBean;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.utils.WXUtils;
import org.apache.weex.utils.WXViewUtils;

public class SpanRichTextView extends RelativeLayout {
    private TextView textView;
    private LinkTextBean linkTextBean;
    private Context context;
    private List<LinkTextBean> linkTexts;
    private WXComponent component;

    private boolean isRendering = false;

    public SpanRichTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpanRichTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weex_span_rich_textview, this);
        textView = findViewById(R.id.my_text);
    }

    private void refreshRichText() {
        if (linkTextBean == null || CommonUtils.isNullOrEmpty(linkTextBean.text)) return;
        // A missing target list is treated as empty, so the text still renders, only without
        // spans.
        if (linkTexts == null) linkTexts = new ArrayList<>();
        setRichText(textView, linkTextBean, linkTexts, new OnRichClickListener() {
            @Override
            public void onRichClick(LinkTextBean linkTextBean) {
                // The bean is round-tripped through JSON so the event gets a plain map. Gson
                // parses a JSON object read as Object into a map and turns its numbers into
                // doubles, e.g. fontWeight 600 arrives as 600.0.
                String data = new Gson().toJson(linkTextBean);
                Map<String, Object> map = new Gson().fromJson(data, new TypeToken<Object>(){}.getType());
                component.fireEvent("richClick", map);
            }
        });
    }

    /**
     * The highlight string is compiled as a regular expression, and each non-overlapping match is
     * coloured, e.g. "ab" in "abcab" colours ranges 0-2 and 3-5.
     */
    public SpannableStringBuilder highlightText(String text, String highlight, int color) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        Pattern pattern = Pattern.compile(highlight);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public String escapeText(String text) {
        // 转义输入的文本，以使其作为正则表达式中的字面值使用
        String escapedText = Pattern.quote(text);
        // 匹配并报告文本中任何出现逻辑上与此字符串相等的字符序列。
        return text.replaceAll(escapedText, "\\\\" + escapedText);
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    public void setLinkTextBean(LinkTextBean linkTextBean) {
        this.linkTextBean = linkTextBean;
        refreshRichText();
    }
    public void setRichText(TextView textView, LinkTextBean bean, List<LinkTextBean> links, OnRichClickListener listener) {
        isRendering = true;
        if (bean != null && bean.fontWeight == 600) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // 要展示的文本
        String text = bean.text;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // Every literal occurrence of every link text gets its own ClickableSpan, e.g. link
        // "terms" in "Read terms and terms" gets spans at 5-10 and 15-20.
        for (int j = 0; j < links.size(); j++) {
            LinkTextBean linkTextBean = links.get(j);
            String highlight = linkTextBean.text;
            if (CommonUtils.isNullOrEmpty(highlight)) continue;
            // Pattern.quote makes the link text match literally, so text such as "(1)" matches its
            // own brackets rather than acting as a regex group.
            Pattern pattern = Pattern.compile(Pattern.quote(highlight));
            Matcher matcher = pattern.matcher(bean.text);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // The finals capture this iteration's link and bean, so each span reports and
                // styles with its own link.
                final LinkTextBean link = links.get(j);
                final LinkTextBean linkText = bean;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onRichClick(link);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        if (!CommonUtils.isNullOrEmpty(link.color)) {
                            ds.setColor(Color.parseColor(link.color));
                        } else if (!CommonUtils.isNullOrEmpty(linkText.color)){
                            ds.setColor(Color.parseColor(linkText.color));
                        }
                        if (!CommonUtils.isNullOrEmpty(link.fontSize)) {
                            // The link font size is taken in Weex units and scaled to real pixels
                            // by screen width.
                            ds.setTextSize(WXViewUtils.getRealPxByWidth(WXUtils.getInt(link.fontSize)));
                        }
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (!CommonUtils.isNullOrEmpty(link.textDecoration)) {
                            if ("underline".equals(link.textDecoration)) {
                                //这个方法提供相应的样式，需要什么样式添加什么样式
                                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                //抗锯齿
                                ds.setAntiAlias(true);
                            }
                        }
                        if (link.fontWeight == 600) {
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // bean.color is optional; when set it must be a parseable color string, or this throws.
        if (!CommonUtils.isNullOrEmpty(bean.color)) {
            textView.setTextColor(Color.parseColor(bean.color));
        }
        // fontSize is converted from Weex units to pixels and then passed through
        // DensityUtils.scaleText. TextView's one-argument setTextSize reads the value as sp.
        float textSize = WXViewUtils.getRealPxByWidth(WXUtils.getInt(bean.fontSize));
        textSize = DensityUtils.scaleText(context,textSize);
        textView.setTextSize(textSize);

        // Only a value of exactly 3 limits the lines and adds an end ellipsis; any other value
        // leaves the line count unbounded.
        if (bean.lines == 3) {
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        textView.setText(spannableString);
        // Only "center" changes the alignment; any other value keeps the current one.
        if (!CommonUtils.isNullOrEmpty(bean.textAlign)) {
            if ("center".equals(bean.textAlign)) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        }

        // ClickableSpan only receives taps through LinkMovementMethod, so without isClick the
        // spans are styled but do nothing.
        if (bean.isClick) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Posting defers the measurement until after the current layout pass, when getWidth can
        // return this view's real width.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int widthMeasureSpec =0,heightMeasureSpec = 0;
                int width = 0;
                if (bean!=null && bean.androidWidth!=0){
                    width = bean.androidWidth;
                }
                if (width > 0) {
                    // AT_MOST lets short text measure narrower than the limit. androidWidth is
                    // given in Weex units and converted to pixels for the spec.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) WXViewUtils.getRealPxByWidth2(width),MeasureSpec.AT_MOST);
                } else {
                    // Without a set width the view's own width is used, or the screen width if the
                    // view has not been laid out yet.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth()>0?getWidth(): WXViewUtils.getScreenWidth(getContext()),MeasureSpec.AT_MOST);
                }
                // An UNSPECIFIED height lets the text take as many lines as it needs, within any
                // max-lines limit set above.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                SpanRichTextView.this.textView.measure(widthMeasureSpec, heightMeasureSpec);
                int measuredWidth = SpanRichTextView.this.textView.getMeasuredWidth();
                int measuredHeight = SpanRichTextView.this.textView.getMeasuredHeight();
                // Sizes are converted back to Weex units so the component can resize its node. The
                // width is reported one unit larger than measured.
                measuredHeight = (int) WXViewUtils.getWebPxByWidth(measuredHeight);
                measuredWidth = (int) WXViewUtils.getWebPxByWidth(measuredWidth);
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("height",measuredHeight);
                hashMap.put("width",measuredWidth + 1);
                component.fireEvent("updateRichHeight", hashMap);
            }
        });
    }
    public interface OnRichClickListener {
        public void onRichClick(LinkTextBean linkTextBean);
    }

    /**
     * Replaces the list of link texts to find and re-renders at once; null is accepted and treated
     * as no links.
     */
    public void setTarget(List<LinkTextBean> linkTexts) {
        this.linkTexts = linkTexts;
        refreshRichText();
    }
}
