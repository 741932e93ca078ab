// Stand-in for Google's com.google.android.material.button.MaterialButtonToggleGroup: a row of
// MaterialButtons that become checkable; with singleSelection only one stays checked, and
// OnButtonCheckedListeners hear each change.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialButtonToggleGroup extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final List<OnButtonCheckedListener> mListeners = new ArrayList<>();
    private boolean mSingleSelection;
    private boolean mUpdating;

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    public MaterialButtonToggleGroup(Context context) {
        this(context, null);
    }

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            // Only a singleSelection attribute written in the res-auto namespace on the tag itself
            // is read, so styles and themes are not consulted as they are in the library.
            mSingleSelection = attrs.getAttributeBooleanValue(RES_AUTO, "singleSelection", false);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Other kinds of views are added as they are here, whereas the library's group refuses
        // children that are not MaterialButtons.
        super.addView(child, index, params);
        if (child instanceof MaterialButton) {
            MaterialButton button = (MaterialButton) child;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setCheckable(true);
            button.setGroupListener(this::onButtonChecked);
        }
    }

    private void onButtonChecked(MaterialButton button, boolean isChecked) {
        if (mUpdating) {
            return;
        }
        if (isChecked && mSingleSelection) {
            mUpdating = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof MaterialButton && ((MaterialButton) child).isChecked()) {
                    ((MaterialButton) child).setChecked(false);
                    dispatch(child.getId(), false);
                }
            }
            mUpdating = false;
        }
        dispatch(button.getId(), isChecked);
    }

    private void dispatch(int id, boolean isChecked) {
        for (OnButtonCheckedListener listener : new ArrayList<>(mListeners)) {
            listener.onButtonChecked(this, id, isChecked);
        }
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        mListeners.add(listener);
    }

    public void removeOnButtonCheckedListener(OnButtonCheckedListener listener) {
        mListeners.remove(listener);
    }

    public void setSingleSelection(boolean singleSelection) {
        mSingleSelection = singleSelection;
    }

    public void check(int id) {
        View child = findViewById(id);
        if (child instanceof MaterialButton) {
            ((MaterialButton) child).setChecked(true);
        }
    }

    public int getCheckedButtonId() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialButton && ((MaterialButton) child).isChecked()) {
                return child.getId();
            }
        }
        return View.NO_ID;
    }
}
