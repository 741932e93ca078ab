/*
 * A payload-free event whose only member is an empty constructor.
 */
package com.braredex.norbeza.events;

/**
 * 取消匹配
 */

public class FindroommateCardCancelEvent implements IEvent{
    public FindroommateCardCancelEvent() {
    }
}
