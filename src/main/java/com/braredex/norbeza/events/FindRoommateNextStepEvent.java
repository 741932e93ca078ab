/*
 * A data-free event defined only by its type and its empty constructor.
 */
package com.braredex.norbeza.events;

public class FindRoommateNextStepEvent implements IEvent {
    public FindRoommateNextStepEvent() {
    }
}
