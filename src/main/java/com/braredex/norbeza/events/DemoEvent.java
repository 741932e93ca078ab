/*
 * Empty IEvent implementation that carries no data.
 */
package com.braredex.norbeza.events;

public class DemoEvent implements IEvent {

}
