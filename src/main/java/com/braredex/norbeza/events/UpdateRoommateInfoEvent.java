/*
 * IEvent holding a single custId string, which defaults to empty rather than null.
 */
package com.braredex.norbeza.events;

public class UpdateRoommateInfoEvent implements IEvent {
    public String custId="";
}
