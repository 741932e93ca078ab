/*
 * An empty event with only a no-argument constructor and no fields.
 */
package com.braredex.norbeza.events;

public class HousingEvalutedEvent implements IEvent {
    public HousingEvalutedEvent() {
    }
}
