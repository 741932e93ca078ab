/*
 * Field-less IEvent; its type alone is the signal its receivers get.
 */
package com.braredex.norbeza.events;

public class CreatedEvent implements IEvent {
}
