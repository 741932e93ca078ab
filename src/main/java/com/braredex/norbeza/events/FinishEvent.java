/*
 * An empty event that also implements BaseEvent directly, although IEvent already extends
 * BaseEvent.
 */
package com.braredex.norbeza.events;

public class FinishEvent implements IEvent, app.event.BaseEvent {
}
