/*
 * Field-less IEvent whose type alone serves as the signal to receivers.
 */
package com.braredex.norbeza.events;

public class UpdateCommentEvent implements IEvent {
}
