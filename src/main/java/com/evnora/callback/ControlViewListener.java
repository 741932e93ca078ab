/*
 * Callbacks a camera control view raises for button taps and for changes in recording status.
 */
package com.evnora.callback;

public interface ControlViewListener {
    void onTakePhotoClick();

    void recordStatus(int status);

    void onChangeAspectRatioClick(int ratio);

    void onCameraSwitch();

    void onBackClick();

    void onNextClick();

    void onDeleteClick();
}
