/*
 * An event carrying one public string id, which the sender sets after construction.
 */
package com.braredex.norbeza.events;

public class AddShareNumEvent implements IEvent {
    public String id;
}
