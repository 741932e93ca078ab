/*
 * Carries share device type, id and type strings plus an int item position.
 */
package com.braredex.norbeza.events;

public class ShareInforEvent implements IEvent{
    public String shareDeviceType;
    public String shareId;
    public String shareType;
    public int itemPosition;

}
