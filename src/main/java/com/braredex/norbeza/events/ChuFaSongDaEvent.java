/*
 * IEvent of public strings for city, start and end GPS values, place names, a city id, name and
 * code, and an airport code. None has an initializer, so any field left unset stays null.
 */
package com.braredex.norbeza.events;

public class ChuFaSongDaEvent implements IEvent {

    public String cityGps;
    public String startGps;
    public String endGps;

    public String chufadi;
    public String songdadi;
    public String vicinity;

    public String cityId;
    public String cityName;
    public String cityCode;
    public String originName;
    public String destName;

    public String airportCode;
}
