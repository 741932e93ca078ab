/*
 * Receives horizontal and vertical offsets reported by a clear-side view.
 */
package com.belneto;

public interface PositionCallback {
    void onPositionChanged(int offsetX, int offsetY);
}
