/*
 * Event type with no fields that implements IEvent, so only its class carries meaning.
 */
package com.jalnenor.event;

import com.braredex.norbeza.events.IEvent;

public class ChangeModeEvent implements IEvent {
}
