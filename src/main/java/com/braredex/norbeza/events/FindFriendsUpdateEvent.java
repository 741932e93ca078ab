/*
 * A data-free event, so constructing and posting it is the entire signal.
 */
package com.braredex.norbeza.events;

/**
 * 找室友更新事件
 */

public class FindFriendsUpdateEvent implements IEvent {
    public FindFriendsUpdateEvent() {
    }
}
