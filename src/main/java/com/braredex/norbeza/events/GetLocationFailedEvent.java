/*
 * Field-less IEvent, so receivers respond to its type alone.
 */
package com.braredex.norbeza.events;

public class GetLocationFailedEvent implements IEvent {
}
