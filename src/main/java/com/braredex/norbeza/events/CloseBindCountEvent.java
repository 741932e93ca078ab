/*
 * A field-less event, so posting a new instance is the whole signal.
 */
package com.braredex.norbeza.events;

public class CloseBindCountEvent implements IEvent {
    public CloseBindCountEvent() {
    }
}
