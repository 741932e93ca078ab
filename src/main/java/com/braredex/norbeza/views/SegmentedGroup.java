/*
 * Styles each RadioButton child of a horizontal RadioGroup as one segment of a joined bar.
 * updateBackground rebuilds every child's background and text colours from the tint, stroke width
 * and corner radius. It runs after inflation, after each child is added and on each tint change,
 * so the rounding on the first and last segments always follows the current child order. The state
 * lists are built from the colour fields, so changing either colour needs another updateBackground
 * call.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 分段选择。A horizontal RadioGroup drawn as joined segments: the checked segment is filled with the
 * tint colour and the others are outlined in it, with rounded outer corners on the first and last.
 */
public class SegmentedGroup extends RadioGroup {

    private int tintColor = Color.parseColor("#3399ff");
    private int checkedTextColor = Color.WHITE;
    private final float cornerRadius;
    private final int strokeWidth;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 5 * density;
        // At least one pixel so the outline stays visible on low-density screens: density 0.75
        // casts to 0 and becomes 1, while density 2.75 gives 2.
        strokeWidth = Math.max(1, (int) density);
        setOrientation(HORIZONTAL);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateBackground();
    }

    /** Restyles every RadioButton child for its place in the row. */
    public void updateBackground() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            // Only index 0 gets left rounding and only the last index gets right rounding, so a
            // lone child (count 1) gets both. The index counts every child, so a non-RadioButton
            // child at either end takes that rounding away from the buttons.
            float left = i == 0 ? cornerRadius : 0;
            float right = i == count - 1 ? cornerRadius : 0;
            // Radii come as x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
            // bottom-left.
            float[] radii = {left, left, right, right, right, right, left, left};
            GradientDrawable checked = new GradientDrawable();
            checked.setColor(tintColor);
            checked.setStroke(strokeWidth, tintColor);
            checked.setCornerRadii(radii);
            GradientDrawable unchecked = new GradientDrawable();
            unchecked.setColor(Color.TRANSPARENT);
            unchecked.setStroke(strokeWidth, tintColor);
            unchecked.setCornerRadii(radii);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, checked);
            // The empty state set matches every state, so it must be added after the checked
            // entry, because StateListDrawable uses the first match.
            background.addState(new int[]{}, unchecked);
            button.setBackground(background);
            // Removes the radio circle so that only the segment background and the text show.
            button.setButtonDrawable(null);
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{checkedTextColor, tintColor}));
        }
    }
}
