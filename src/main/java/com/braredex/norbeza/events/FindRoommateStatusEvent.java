/*
 * An empty event: its constructor body does nothing and it has no fields.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：标示处理编辑逻辑
 */

public class FindRoommateStatusEvent implements IEvent {

    public FindRoommateStatusEvent() {

    }
}
