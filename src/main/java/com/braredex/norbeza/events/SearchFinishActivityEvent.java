/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.braredex.norbeza.events;

public class SearchFinishActivityEvent implements IEvent {

}
