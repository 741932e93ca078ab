/*
 * An event carrying a single public string id, which is assigned after construction.
 */
package com.braredex.norbeza.events;

public class NestLikeEvent implements IEvent {
    public String id;
}
