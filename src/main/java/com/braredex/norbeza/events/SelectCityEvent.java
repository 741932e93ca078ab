/*
 * Carries a single City in mCity, null until the sender assigns it.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.City;

public class SelectCityEvent implements IEvent {
    public City mCity;
}
