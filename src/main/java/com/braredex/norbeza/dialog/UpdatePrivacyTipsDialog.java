/*
 * Shows a privacy-update prompt that the user can only leave through its confirm or cancel button.
 * Inside the body text, each occurrence of a link keyword becomes a bold, colored clickable span
 * that opens SimpleWebviewActivity at that link's url. onCreate inflates the layout, binds the
 * three text views and builds the link list. For that reason setCancelText, setConfirmText and
 * setLinkedContent work only after the dialog has been created, for example after show(). Each
 * button calls the matching PrivacyActionListener method and then dismisses the dialog.
 */
package com.braredex.norbeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.SimpleWebviewActivity;
import com.braredex.norbeza.model.bean.LinkTextBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePrivacyTipsDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Receives confirm() or cancel() from onClick; it is dereferenced without a null check.
     */
    PrivacyActionListener listener;
    private Context context;
    private List<LinkTextBean> links;

    public UpdatePrivacyTipsDialog(Context context, PrivacyActionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
    }

    public void setCancelText(String cancelText) {
        tvCancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
    }

    /**
     * Applies the spans in the red link color, and every tap opens the web view with the tapped
     * link's url and an empty title.
     */
    public void setLinkedContent(String content) {
        int color = context.getResources().getColor(R.color.uz_txt_red);
        applyLinkSpans(tvContent, content, color, new OnLinkClickListener() {
            @Override
            public void onLinkClick(LinkTextBean linkTextBean) {
                Intent intent = new Intent(context, SimpleWebviewActivity.class);
                intent.putExtra("url", linkTextBean.extra.url);
                intent.putExtra("title", "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * For each entry in links, the keyword is compiled as a regular expression, so regex
     * metacharacters in it act as syntax. Every match gets its own span over [start, end). For
     * example, keyword "AB" in "xABxAB" yields spans over [1,3) and [4,6). links is null until
     * onCreate runs.
     */
    public void applyLinkSpans(TextView textView, String content, int linkColor, OnLinkClickListener linkListener) {
        SpannableStringBuilder htmlContent = new SpannableStringBuilder(content);
        for (int i = 0; i < links.size(); i++) {
            String keyword = links.get(i).content;
            Pattern pattern = Pattern.compile(keyword);
            Matcher matcher = pattern.matcher(content);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // keep a copy of the final value of the loop.
                int finalI = i;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        linkListener.onLinkClick(links.get(finalI));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link without an underline, in linkColor and bold.
                        ds.setUnderlineText(false);
                        ds.setColor(linkColor);
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                htmlContent.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(htmlContent);
        // allow textview interaction.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the bound buttons; any other view is ignored.
        if (v == tvConfirm) {
            listener.confirm();
            dismiss();
        } else if (v == tvCancel) {
            listener.cancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_privacytips);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // With back and outside taps disabled, only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Rebuilt on every onCreate with a single link whose url is chosen by AppConfig2.isDebug.
        links = new ArrayList<>();
        LinkTextBean link1 = new LinkTextBean();
        link1.content = "《隐私政策》";
        LinkTextBean.Extra extra = new LinkTextBean.Extra();
        extra.url = AppConfig2.isDebug ? AppConfig2.debugPrivacyUrl : AppConfig2.releasePrivacyUrl;
        link1.extra = extra;
        links.add(link1);
    }

    /**
     * Receives the user's choice; the dialog dismisses itself after either call.
     */
    public interface PrivacyActionListener {
        void confirm();
        void cancel();
    }

    /**
     * Receives the LinkTextBean whose keyword span was tapped.
     */
    public interface OnLinkClickListener {
        void onLinkClick(LinkTextBean linkTextBean);
    }
}
