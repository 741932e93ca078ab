/*
 * An event carrying one int focus_status, which stays zero until the sender assigns it.
 */
package com.braredex.norbeza.events;

public class GuanZhuUpdateEvent implements IEvent {

    public int focus_status;
}
