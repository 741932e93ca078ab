/*
 * Carries a country and a city as two strings, both null by default.
 */
package com.braredex.norbeza.events;

public class SelectZHCityEvent implements IEvent {
    public String mCountry;
    public String mCity;
}
