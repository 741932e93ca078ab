/*
 * An empty marker event that carries no data, so receivers react to its type alone.
 */
package com.braredex.norbeza.events;

public class AddAndDelEvent implements IEvent {
}
