/*
 * An event carrying one type string, which is passed in through its only constructor.
 */
package com.braredex.norbeza.events;

public class CheckTypeEvent implements IEvent {
    public String type;

    public CheckTypeEvent(String type) {
        this.type = type;
    }
}
