/*
 * An event carrying a single public string id, which is set after construction.
 */
package com.braredex.norbeza.events;

public class FindRoommateLikeEvent implements IEvent {
    public String id;
}
