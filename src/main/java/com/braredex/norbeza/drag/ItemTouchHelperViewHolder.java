package com.braredex.norbeza.drag;

/**
 * An interface to receive callbacks on drag events.
 */
public interface ItemTouchHelperViewHolder {
    /**
     * Called once clicked
     */
    void onItemSelect();

    /**
     * Called once user has completed drag action.
     */
    void onItemClear();
}
