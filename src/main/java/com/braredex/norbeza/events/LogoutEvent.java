/*
 * A field-less event built through its public no-argument constructor.
 */
package com.braredex.norbeza.events;

public class LogoutEvent implements IEvent {
    public LogoutEvent() {
    }
}
