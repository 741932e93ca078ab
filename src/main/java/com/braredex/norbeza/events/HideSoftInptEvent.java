/*
 * A data-free event, so receivers get no view or window reference with it.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：隐藏软键盘的事件。
 */

public class HideSoftInptEvent implements IEvent {
    public HideSoftInptEvent() {

    }
}
