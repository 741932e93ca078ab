package com.braredex.norbeza.events;

/**
 * Has no fields, so the event carries only the fact of a selection.
 */
public class SelectImageSuccessEvent implements IEvent {
    // select image can notify
}
