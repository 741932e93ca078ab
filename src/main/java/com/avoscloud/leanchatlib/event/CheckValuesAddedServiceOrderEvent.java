package com.avoscloud.leanchatlib.event;

import com.braredex.norbeza.events.IEvent;

/**
 * Asks the order list to show the add-on services orders tab.
 */
public class CheckValuesAddedServiceOrderEvent implements IEvent {
}
