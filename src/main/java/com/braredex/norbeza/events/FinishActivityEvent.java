/*
 * A field-less event, so posting an instance is the whole message.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：退出活动至 WeexMyGuanZhuActivity
 */

public class FinishActivityEvent implements IEvent {
    public FinishActivityEvent() {
    }
}
