// Stand-in for the FlexboxLayout tag adapter library's com.flexbox.adapter.Tag: a tag view holding one
// item, drawn with the default or the selected background and text colour.
package com.flexbox.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class Tag<T> extends FrameLayout {

    private T item;
    private boolean itemSelected;
    protected Drawable itemDefaultDrawable;
    protected Drawable itemSelectDrawable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;

    public Tag(Context context) {
        super(context);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
        showItem(item);
    }

    public void setItemDefaultDrawable(Drawable drawable) {
        itemDefaultDrawable = drawable;
        refreshState();
    }

    public void setItemSelectDrawable(Drawable drawable) {
        itemSelectDrawable = drawable;
        refreshState();
    }

    public void setItemDefaultTextColor(int color) {
        itemDefaultTextColor = color;
        refreshState();
    }

    public void setItemSelectTextColor(int color) {
        itemSelectTextColor = color;
        refreshState();
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean selected) {
        itemSelected = selected;
        refreshState();
    }

    /** Shows the item in the tag's views. */
    protected abstract void showItem(T item);

    /** Applies the colour and background of the current state. */
    protected abstract void refreshState();
}
