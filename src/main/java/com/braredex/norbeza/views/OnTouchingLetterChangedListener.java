/*
 * Gets the label under the finger, one call per change.
 */
package com.braredex.norbeza.views;

/**
 * Told which index label the finger is on while it moves along a letter bar.
 */
public interface OnTouchingLetterChangedListener {

    void onTouchingLetterChanged(String s);
}
