/*
 * Carries one message string, supplied through its only constructor.
 */
package com.braredex.norbeza.events;

public class WpMsgResultEvent implements IEvent {
    
    public String msg;

    public WpMsgResultEvent(String msg) {
        this.msg = msg;
    }
}
