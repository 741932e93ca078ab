/*
 * An event carrying one public string id, which stays null until the sender sets it.
 */
package com.braredex.norbeza.events;

public class DiaryLikeEvent implements IEvent {
    public String id;
}
