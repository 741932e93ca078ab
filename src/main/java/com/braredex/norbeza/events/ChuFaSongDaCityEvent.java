/*
 * IEvent with three public strings, city, cityCode and cityGps, all initially null.
 */
package com.braredex.norbeza.events;

public class ChuFaSongDaCityEvent implements IEvent {
    public String city;
    public String cityCode;
    public String cityGps;

}
