/*
 * A marker event with no fields, so only its type reaches subscribers.
 */
package com.braredex.norbeza.events;

public class CheckRefreshEvent implements IEvent {
}
