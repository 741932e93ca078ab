package com.braredex.norbeza.drag;

/**
 * An interface to notify an adapter that an item has moved or swiped.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Reports a drag from one adapter position to another; both are adapter indexes.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called with the position of the item being removed.
     */
    void onItemDelete(int position);
}
