/*
 * Shows a scrollable row of text items with one of them selected. setItems copies the items and
 * builds one TextView per item inside a horizontal LinearLayout, and each view's click calls
 * setSelectedIndex(index, true). Selecting restyles every child and posts a smooth scroll that
 * centres the chosen one. The listener is called only when the index changed and notify is set, so
 * the selection made by setItems is never reported.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向选择条。A row of items (e.g. room types) of which one is selected; tapping an item selects it,
 * scrolls it into view and tells the OnSelectionChangeListener.
 */
public class HorizontalPicker extends HorizontalScrollView {

    /**
     * Holds one TextView per item, in item order, so child i always belongs to items.get(i).
     */
    private final LinearLayout container;
    private List<PickerItem> items = new ArrayList<>();
    /**
     * -1 while there are no items; otherwise a valid index into items.
     */
    private int selectedIndex = -1;
    private OnSelectionChangeListener changeListener;
    private int textColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#3399ff");

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the picker, which is what makes it
        // scrollable.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows items, with the one at selectedIndex selected. */
    public void setItems(List<? extends PickerItem> items, int selectedIndex) {
        // Copied so that later changes to the caller's list cannot shift items away from their
        // views.
        this.items = new ArrayList<>(items);
        container.removeAllViews();
        // 12dp converted to pixels, e.g. 24px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < this.items.size(); i++) {
            // Captured per view so that each click selects its own position.
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(this.items.get(i).getText());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index, true);
                }
            });
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Cleared first so that the previous list's index never carries over to the new one.
        this.selectedIndex = -1;
        if (!this.items.isEmpty()) {
            // Clamps the requested index into range without notifying: with 5 items, 7 becomes 4
            // and -3 becomes 0.
            setSelectedIndex(Math.max(0, Math.min(selectedIndex, this.items.size() - 1)), false);
        }
    }

    public List<PickerItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        setSelectedIndex(index, true);
    }

    private void setSelectedIndex(int index, boolean notify) {
        // Out-of-range indexes, and any index while there are no items, are ignored and leave the
        // selection as it was.
        if (index < 0 || index >= items.size()) {
            return;
        }
        // Worked out before the assignment; re-selecting the current item still restyles and
        // scrolls but does not notify.
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView view = (TextView) container.getChildAt(i);
            view.setTextColor(i == index ? selectedTextColor : textColor);
            view.getPaint().setFakeBoldText(i == index);
            view.invalidate();
        }
        final View selected = container.getChildAt(index);
        // Posted so that the scroll runs after layout, when the child's left edge and width are
        // known.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the child: a picker 400 wide and a child at left 500 with width 100 give
                // 500 - 150 = 350; smoothScrollTo keeps the result inside the scroll range.
                smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
            }
        });
        if (notify && changed && changeListener != null) {
            changeListener.onItemSelect(this, index);
        }
    }

    public void setChangeListener(OnSelectionChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnSelectionChangeListener {
        void onItemSelect(HorizontalPicker picker, int index);
    }

    /** An entry of the picker. */
    public interface PickerItem {
        String getText();
    }

    /** An entry shown as its text. */
    public static class TextItem implements PickerItem {

        private final String text;

        public TextItem(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
