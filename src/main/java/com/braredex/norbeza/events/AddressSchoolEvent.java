/*
 * IEvent of public strings for address, country, countryId, postcode, school and place; latitude
 * and longitude start empty, the rest null.
 */
package com.braredex.norbeza.events;

public class AddressSchoolEvent implements IEvent {
    public String address;

    public String country;
    public String countryId;
    public String postcode;
    public String school;
    public String latitude = "";
    public String longitude = "";
    public String place;

}
