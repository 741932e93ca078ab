/*
 * Event carrying one visibility flag, which stays true unless it is set otherwise.
 */
package com.evnora.event;

import app.event.BaseEvent;

public class ShowHideTabLayoutEvent implements BaseEvent{
    public boolean isShow = true;
}
