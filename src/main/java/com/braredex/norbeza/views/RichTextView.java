/*
 * Wraps one TextView from weex_rich_textview and shows the HTML passed to setText as styled text.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braredex.norbeza.R;

public class RichTextView extends RelativeLayout {
    private TextView textView;
    private Context context;

    public RichTextView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RichTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weex_rich_textview, this);
        textView = findViewById(R.id.my_text);
    }

    public void setText(String text) {
        // Html.fromHtml parses the markup into a Spanned, so tags such as bold or links become
        // spans rather than literal text.
        textView.setText(Html.fromHtml(text));
    }
}
