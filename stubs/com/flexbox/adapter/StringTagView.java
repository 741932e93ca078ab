// Stand-in for the FlexboxLayout tag adapter library's com.flexbox.adapter.StringTagView: a tag showing
// its string item in a TextView, with an optional margin round the tag.
package com.flexbox.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringTagView extends Tag<String> {

    private final TextView textView;

    public StringTagView(Context context) {
        this(context, 0);
    }

    /** @param marginDp space left round the tag, in dp */
    public StringTagView(Context context, int marginDp) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int margin = (int) (marginDp * context.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void showItem(String item) {
        textView.setText(item);
    }

    @Override
    protected void refreshState() {
        if (textView == null) {
            return;
        }
        setBackground(isItemSelected() ? itemSelectDrawable : itemDefaultDrawable);
        textView.setTextColor(isItemSelected() ? itemSelectTextColor : itemDefaultTextColor);
    }
}
