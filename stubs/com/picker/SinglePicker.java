// Stand-in for AndroidPicker's (relocated to com.picker) SinglePicker: a bottom dialog with a
// Cancel/title/Submit bar over one wheel (framework NumberPicker) of items; Submit reports the
// picked index and item to the OnItemPickListener, then closes the dialog.
package com.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class SinglePicker<T> {

    private final Activity activity;
    private final T[] items;
    private boolean canLoop = true;
    private int topBackgroundColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;
    private int topHeightDp = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeightPx = 1;
    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSizeSp = 16;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSizeSp = 16;
    private int submitTextColor = Color.BLACK;
    private int submitTextSizeSp = 16;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private boolean wheelModeEnable;
    private LineConfig lineConfig;
    private boolean lineVisible = true;
    private float weightWidth = 0f;
    private int textSizeSp = 16;
    private int itemWidthPx = ViewGroup.LayoutParams.MATCH_PARENT;
    private int selectedIndex;
    private int offset = 1;
    private OnItemPickListener<T> onItemPickListener;
    private Dialog dialog;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanLoop(boolean canLoop) { this.canLoop = canLoop; }

    public void setTopBackgroundColor(int color) { this.topBackgroundColor = color; }

    public void setBackgroundColor(int color) { this.backgroundColor = color; }

    /** Height of the top bar, in dp. */
    public void setTopHeight(int topHeightDp) { this.topHeightDp = topHeightDp; }

    public void setTopLineColor(int color) { this.topLineColor = color; }

    /** Height of the line under the top bar, in px. */
    public void setTopLineHeight(int heightPx) { this.topLineHeightPx = heightPx; }

    public void setTitleText(CharSequence text) { this.titleText = text; }

    public void setTitleTextColor(int color) { this.titleTextColor = color; }

    public void setTitleTextSize(int sizeSp) { this.titleTextSizeSp = sizeSp; }

    public void setCancelTextColor(int color) { this.cancelTextColor = color; }

    public void setCancelTextSize(int sizeSp) { this.cancelTextSizeSp = sizeSp; }

    public void setSubmitTextColor(int color) { this.submitTextColor = color; }

    public void setSubmitTextSize(int sizeSp) { this.submitTextSizeSp = sizeSp; }

    public void setSelectedTextColor(int color) { this.selectedTextColor = color; }

    public void setUnSelectedTextColor(int color) { this.unSelectedTextColor = color; }

    /** Wheel mode draws the rows on a wheel, which the NumberPicker here always does. */
    public void setWheelModeEnable(boolean enable) { this.wheelModeEnable = enable; }

    public void setLineConfig(LineConfig config) { this.lineConfig = config; }

    public void setLineVisible(boolean visible) { this.lineVisible = visible; }

    /** Share of the dialog's width the wheel takes (0 = all of it). */
    public void setWeightWidth(float weight) { this.weightWidth = weight; }

    public void setTextSize(int sizeSp) { this.textSizeSp = sizeSp; }

    public void setItemWidth(int widthPx) { this.itemWidthPx = widthPx; }

    public void setSelectedIndex(int index) { this.selectedIndex = index; }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) { this.offset = Math.max(1, offset); }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { this.onItemPickListener = listener; }

    public void show() {
        if (items == null || items.length == 0 || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        Button cancel = textButton(activity.getString(android.R.string.cancel), cancelTextColor, cancelTextSizeSp);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(titleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        title.setGravity(Gravity.CENTER);
        Button submit = textButton(activity.getString(android.R.string.ok), submitTextColor, submitTextSizeSp);
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeightDp)));

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeightPx));

        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = String.valueOf(items[i]);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                EditText text = (EditText) wheel.getChildAt(i);
                text.setTextColor(selectedTextColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
        wheel.setTextColor(unSelectedTextColor);
        int rowHeight = dp(textSizeSp * 2);
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                weightWidth > 0 ? 0 : itemWidthPx, rowHeight * (2 * offset + 1));
        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        if (weightWidth > 0) {
            wheelRow.setWeightSum(1f);
            wheelParams.weight = weightWidth;
        }
        wheelRow.addView(wheel, wheelParams);
        boolean lines = lineVisible && lineConfig != null;
        // These two lines run above and below the whole wheel row. AndroidPicker's WheelView
        // instead draws its divider lines around the selected row only.
        if (lines) {
            root.addView(line(lineConfig.getLineColor()));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (lines) {
            root.addView(line(lineConfig.getLineColor()));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = wheel.getValue();
                dialog.dismiss();
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPicked(selectedIndex, items[selectedIndex]);
                }
            }
        });
        return root;
    }

    private View line(int color) {
        View line = new View(activity);
        line.setBackgroundColor(color);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private Button textButton(String text, int color, int sizeSp) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
