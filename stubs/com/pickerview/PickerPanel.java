// Part of the stand-in for the old Android-PickerView package com.pickerview: the bottom panel the
// option and time popups share, a Cancel/Confirm bar above a row of wheels (framework NumberPickers).
package com.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

final class PickerPanel {

    final LinearLayout root;
    final LinearLayout wheels;
    final Button cancel;
    final Button confirm;

    PickerPanel(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));
        cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setBackgroundColor(Color.TRANSPARENT);
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setBackgroundColor(Color.TRANSPARENT);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the given labels on a wheel (at least one entry, so the wheel stays valid). */
    static void setLabels(NumberPicker wheel, java.util.List<String> labels) {
        String[] values = labels == null || labels.isEmpty() ? new String[] {""} : labels.toArray(new String[0]);
        int keep = Math.min(wheel.getValue(), values.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(keep, 0));
    }
}
