/*
 * IEvent holding one string, currentCity, which starts empty rather than null.
 */
package com.braredex.norbeza.events;

public class CurrentCityEvent implements IEvent {
    public String currentCity = "";
}
