package com.belneto;

/**
 * Clear screen event listener for clear screen views
 */
public interface ClearEventListener {
    /**
     * The controller forwards this only while a listener is set.
     */
    void onClear();

    void onRestore();
}
