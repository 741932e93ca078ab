/*
 * Wraps a view group in a popup that takes focus and closes on an outside touch. The two show
 * overloads pick the placement.
 */
package com.braredex.norbeza.views;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing the given content, wrapped to its size; a touch outside it closes it. It shows
 * either under an anchor view (show(anchor, x, y)) or at a place in the anchor's window
 * (show(anchor, gravity, x, y)).
 */
public class PopupMenu extends PopupWindow {

    public PopupMenu(ViewGroup content) {
        // The final true makes the popup focusable, so it takes key input while open.
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Sets a background drawable under the content; the content is shown on top of it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /** Shows the popup below anchor, moved by xOff and yOff pixels. */
    public void show(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff);
    }

    /** Shows the popup at gravity in anchor's window, moved by x and y pixels. */
    public void show(View anchor, int gravity, int x, int y) {
        // A gravity of 0 stays Gravity.NO_GRAVITY.
        showAtLocation(anchor, gravity == 0 ? Gravity.NO_GRAVITY : gravity, x, y);
    }
}
