/*
 * Builds a single-button message dialog in code. onCreate stacks an optional bold title, the
 * message and a full-width button in a padded white column. Tapping the button dismisses first and
 * then calls the listener. Because the dialog cannot be cancelled, that button is the user's only
 * way to close it.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.norbeza.R;

/**
 * 单按钮提示框: a title, a message and one button; the button closes the dialog and tells the
 * listener.
 */
public class OneChoiceDialog extends Dialog {

    private final Activity activity;
    private final String title;
    private final String content;
    private final String buttonText;
    private final OnClickListener listener;

    public OneChoiceDialog(Activity activity, String title, String content, String buttonText,
                           OnClickListener listener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 16 dp in pixels. It is used whole for the sides, the top and the message's bottom gap,
        // and halved for the column's bottom and the message's top gap; at density 3.0 that is 48
        // and 24 px.
        int padding = (int) (16 * density);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        column.setPadding(padding, padding, padding, padding / 2);

        // A null or empty title adds no title view, so the message sits at the top.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.getPaint().setFakeBoldText(true);
            column.addView(titleView);
        }
        TextView contentView = new TextView(activity);
        // Set even when null or empty; TextView then shows nothing, but its padding still takes
        // space.
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setPadding(0, padding / 2, 0, padding);
        column.addView(contentView);

        TextView button = new TextView(activity);
        button.setText(buttonText);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#3399ff"));
        // The 44 dp minimum keeps the button tall even for short text.
        button.setMinHeight((int) (44 * density));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs, for example when it opens another dialog.
                dismiss();
                // A null listener only closes the dialog.
                if (listener != null) {
                    listener.invokeOneChoice();
                }
            }
        });
        column.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(column);
        // Neither the back key nor an outside tap closes it.
        setCancelable(false);
    }

    public interface OnClickListener {
        void invokeOneChoice();
    }
}
