// Stand-in for the FlexboxLayout tag adapter library's com.flexbox.adapter.Tag2Adapter: makes one tag
// view per item for a RegisterFlowLayout and keeps a single selection (the given position, or the
// given selected item). Tapping a tag selects it and reports the selection to the listener.
package com.flexbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class Tag2Adapter<V extends Tag<T>, T> {

    private final Context context;
    private final List<T> items;
    private final List<V> tagViews = new ArrayList<>();
    private int selectedPosition;
    private RegisterFlowLayout layout;
    private OnFlexboxSubscribeListener<T> onSubscribeListener;
    protected Drawable itemDefaultDrawable;
    protected Drawable itemSelectDrawable;
    protected int itemDefaultTextColor = Color.rgb(0x66, 0x66, 0x66);
    protected int itemSelectTextColor = Color.WHITE;

    public Tag2Adapter(Context context, List<T> items, List<T> selectedItems, int position) {
        this.context = context;
        this.items = items == null ? new ArrayList<T>() : items;
        this.selectedPosition = position;
        if (selectedItems != null && !selectedItems.isEmpty() && !checkIsItemNull(selectedItems.get(0))) {
            int index = this.items.indexOf(selectedItems.get(0));
            if (index >= 0) {
                selectedPosition = index;
            }
        }
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        normal.setStroke(1, Color.rgb(0xCC, 0xCC, 0xCC));
        normal.setColor(Color.WHITE);
        itemDefaultDrawable = normal;
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(Color.rgb(0xFF, 0x5A, 0x5F));
        itemSelectDrawable = selected;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the tag view shows the given item. */
    protected abstract boolean checkIsItemSame(V tagView, T item);

    /** Whether the item counts as no item. */
    protected abstract boolean checkIsItemNull(T item);

    /** Makes the tag view for one item. */
    protected abstract V addTag(T item);

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        this.onSubscribeListener = listener;
    }

    /** Rebuilds the tags from the items, keeping the selected item where it is still there. */
    public void notifyDataSetChanged() {
        T selected = selectedPosition >= 0 && selectedPosition < tagViews.size()
                ? tagViews.get(selectedPosition).getItem() : null;
        if (selected != null) {
            for (int i = 0; i < items.size(); i++) {
                if (!checkIsItemNull(items.get(i)) && items.get(i).equals(selected)) {
                    selectedPosition = i;
                }
            }
        }
        if (layout != null) {
            populate(layout);
        }
    }

    void populate(RegisterFlowLayout target) {
        layout = target;
        target.removeAllViews();
        tagViews.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final V tagView = addTag(items.get(i));
            tagView.setItemSelected(i == selectedPosition);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            tagViews.add(tagView);
            target.addView(tagView);
        }
    }

    private void select(int position) {
        selectedPosition = position;
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < tagViews.size(); i++) {
            V tagView = tagViews.get(i);
            boolean on = i == position;
            tagView.setItemSelected(on);
            if (on && checkIsItemSame(tagView, items.get(i))) {
                selected.add(items.get(i));
            }
        }
        if (onSubscribeListener != null && !selected.isEmpty()) {
            onSubscribeListener.onSubscribe(selected);
        }
    }
}
