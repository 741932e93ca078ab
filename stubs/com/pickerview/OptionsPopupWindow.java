// Stand-in for the old Android-PickerView com.pickerview.OptionsPopupWindow: a bottom popup with one
// to three (optionally linked) wheels of options; Confirm reports the picked positions to the
// OnOptionsSelectListener and closes the popup, Cancel just closes it.
package com.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public WheelOptions wheelOptions;
    private final PickerPanel panel;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        panel = new PickerPanel(context);
        wheelOptions = new WheelOptions(panel.addWheel(context), panel.addWheel(context), panel.addWheel(context));
        panel.cancel.setOnClickListener(this);
        panel.confirm.setOnClickListener(this);
        setContentView(panel.root);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null, false);
    }

    /** Linked lists of one to three levels (later levels may be null). */
    protected void setLinkedPicker(List<String> options1Items, List<? extends List<String>> options2Items,
                                   List<? extends List<? extends List<String>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, true);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    /** Selects the three positions; linked wheels are refilled from the earlier picks first. */
    public void setSelectOptions(int option1, int option2, int option3, boolean linkage) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == panel.confirm && optionsSelectListener != null) {
            int[] picked = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2]);
        }
        dismiss();
    }
}
