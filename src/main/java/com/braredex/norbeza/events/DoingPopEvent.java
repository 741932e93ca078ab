/*
 * A field-less event, so a fresh instance per post is all that subscribers receive.
 */
package com.braredex.norbeza.events;

public class DoingPopEvent implements IEvent{
    public DoingPopEvent() {
    }
}
