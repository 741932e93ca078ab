// Stand-in for the old Android-PickerView com.pickerview.lib.WheelOptions (reached as
// OptionsPopupWindow.wheelOptions): up to three linked wheels of options. The second wheel lists the
// entries of the first wheel's pick, the third those of the first two picks.
package com.pickerview;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.List;

public class WheelOptions {

    private static final int ROW_HEIGHT_DP = 40;

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<String> items1;
    private List<? extends List<String>> items2;
    private List<? extends List<? extends List<String>>> items3;
    private boolean linkage;
    private int visibleItems = 3;

    WheelOptions(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
        this.wheel3 = wheel3;
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (WheelOptions.this.linkage) {
                    fillSecond(newVal);
                    fillThird(newVal, WheelOptions.this.wheel2.getValue());
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (WheelOptions.this.linkage) {
                    fillThird(WheelOptions.this.wheel1.getValue(), newVal);
                }
            }
        });
    }

    void setPicker(List<String> options1, List<? extends List<String>> options2,
                   List<? extends List<? extends List<String>>> options3, boolean linkage) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        PickerPanel.setLabels(wheel1, options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond(wheel1.getValue());
        fillThird(wheel1.getValue(), wheel2.getValue());
    }

    private void fillSecond(int first) {
        if (items2 == null) {
            return;
        }
        if (linkage) {
            PickerPanel.setLabels(wheel2, first < items2.size() ? items2.get(first) : null);
        } else {
            PickerPanel.setLabels(wheel2, items2.isEmpty() ? null : items2.get(0));
        }
    }

    private void fillThird(int first, int second) {
        if (items3 == null) {
            return;
        }
        List<? extends List<String>> group = linkage ? (first < items3.size() ? items3.get(first) : null)
                : (items3.isEmpty() ? null : items3.get(0));
        List<String> labels = null;
        if (group != null) {
            int index = linkage ? second : 0;
            labels = index < group.size() ? group.get(index) : null;
        }
        PickerPanel.setLabels(wheel3, labels);
    }

    void setCurrentItems(int option1, int option2, int option3) {
        if (items1 != null && option1 >= 0 && option1 < items1.size()) {
            wheel1.setValue(option1);
        }
        fillSecond(wheel1.getValue());
        if (option2 >= 0 && option2 <= wheel2.getMaxValue()) {
            wheel2.setValue(option2);
        }
        fillThird(wheel1.getValue(), wheel2.getValue());
        if (option3 >= 0 && option3 <= wheel3.getMaxValue()) {
            wheel3.setValue(option3);
        }
    }

    /** The picked positions of the three wheels. */
    int[] getCurrentItems() {
        return new int[] {wheel1.getValue(), wheel2.getValue(), wheel3.getValue()};
    }

    /** Number of rows the wheels show at once: sets the wheels' height. */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP * visibleItems,
                wheel1.getResources().getDisplayMetrics());
        for (NumberPicker wheel : new NumberPicker[] {wheel1, wheel2, wheel3}) {
            ViewGroup.LayoutParams params = wheel.getLayoutParams();
            params.height = height;
            wheel.setLayoutParams(params);
        }
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /** Text size of the wheels' rows, in pixels. */
    public void setTextSize(int sizePx) {
        for (NumberPicker wheel : new NumberPicker[] {wheel1, wheel2, wheel3}) {
            for (int i = 0; i < wheel.getChildCount(); i++) {
                if (wheel.getChildAt(i) instanceof EditText) {
                    ((EditText) wheel.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
                }
            }
        }
    }
}
