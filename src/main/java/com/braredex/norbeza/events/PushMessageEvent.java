/*
 * An event carrying one device token string, which is passed in through its only constructor.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：推单消息
 */

public class PushMessageEvent implements IEvent {
    public String deviceToken;

    public PushMessageEvent(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
