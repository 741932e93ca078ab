/*
 * Carries one shareDeviceType string, null until the sender sets it.
 */
package com.braredex.norbeza.events;

public class ShareTypeEvent implements IEvent{
    public String shareDeviceType;
}
