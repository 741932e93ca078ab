/*
 * An event carrying one boolean; its false initializer is always replaced, because the only
 * constructor assigns isShow.
 */
package com.braredex.norbeza.events;

public class DiaryNewDataEvent implements IEvent {
    public boolean isShow=false;

    public DiaryNewDataEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
