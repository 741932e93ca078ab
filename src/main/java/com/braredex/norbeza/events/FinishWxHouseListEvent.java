/*
 * An empty event with no state, so only its type matters to subscribers.
 */
package com.braredex.norbeza.events;

public class FinishWxHouseListEvent implements IEvent {
    public FinishWxHouseListEvent() {
    }
}
