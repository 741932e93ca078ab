package com.avoscloud.leanchatlib.event;

import com.braredex.norbeza.events.IEvent;

/**
 * Asks the order list to show the flight orders tab.
 */
public class CheckFlightOrderEvent implements IEvent {
}
