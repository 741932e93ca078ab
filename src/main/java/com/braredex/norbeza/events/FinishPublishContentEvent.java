/*
 * A field-less event that exposes just a public no-argument constructor.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：发表内容成功后调用
 */

public class FinishPublishContentEvent implements IEvent {
    public FinishPublishContentEvent() {
    }
}
