/*
 * Builds the pick-one layout in code. onCreate asks the subclass for its row texts, makes one
 * tappable row per text with thin dividers between rows, and wraps them in a scroll view. It then
 * pins the window, full width, to the bottom of the screen. A tap calls onChoice with that row's
 * index and then dismisses, so subclasses only supply texts and map an index back to their own
 * data.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braredex.norbeza.R;

import java.util.List;

/**
 * The common part of the app's pick-one dialogs: a column of rows at the bottom of the screen, one
 * per choice; tapping a row reports its index to onChoice and closes the dialog.
 */
abstract class ListChoiceDialog extends Dialog {

    protected final Activity activity;

    ListChoiceDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    /** The texts of the rows, top to bottom. */
    protected abstract List<String> rowTexts();

    /** Row index was tapped. */
    protected abstract void onChoice(int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        // Called once, so the rows are fixed when the dialog is first created; an empty list gives
        // an empty white column.
        List<String> texts = rowTexts();
        for (int i = 0; i < texts.size(); i++) {
            // Copied to a final local so each click listener keeps its own row's index.
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(texts.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor("#333333"));
            // 48 dp in pixels: at density 2.0 this is 96 px, a tall tap target even for short
            // text.
            row.setMinHeight((int) (48 * density));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoice(index);
                    dismiss();
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Dividers go only between rows, so 3 rows get 2 dividers.
            if (i < texts.size() - 1) {
                View divider = new View(activity);
                divider.setBackgroundColor(Color.parseColor("#eeeeee"));
                // Divider height is one dp rounded down, but never less than 1 px; at density 0.75
                // it is still 1 px.
                column.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) density)));
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        setContentView(scroll);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width and only as tall as the content, anchored to the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // A tap outside closes the dialog without calling onChoice.
        setCanceledOnTouchOutside(true);
    }
}
