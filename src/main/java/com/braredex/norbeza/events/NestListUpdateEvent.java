/*
 * A payload-free event, so subscribers receive only its type and no list data.
 */
package com.braredex.norbeza.events;

/**
 * 发布配巢之后，进行更新列表
 */
public class NestListUpdateEvent implements IEvent {
    public NestListUpdateEvent() {
    }
}
