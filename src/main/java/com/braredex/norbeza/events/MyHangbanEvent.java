/*
 * IEvent with ten uninitialized public strings: departure and arrival city, time and city code,
 * flight number, surname, given name and mobile.
 */
package com.braredex.norbeza.events;

public class MyHangbanEvent implements IEvent {

    public String depCity;
    public String arrCity;
    public String depTime;
    public String arrTime;
    public String depCitycode;
    public String arrCitycode;
    public String flightNumber;
    public String surname;
    public String givenname;
    public String mobile;


}
