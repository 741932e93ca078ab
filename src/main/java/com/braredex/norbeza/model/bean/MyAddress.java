package com.braredex.norbeza.model.bean;

/**
 * Holds the current location as text; most string fields start as empty strings rather than null.
 * fullAddress and zip have no initial value, so they stay null until set.
 */
public class MyAddress {

    public String current_countryName = "";
    public String country_short_name = "";
    public String current_countryId = "";
    public String current_cityName = "";
    public String current_cityId = "";
    public String current_address = "";
    public String current_postcode = "";
    public int city_id;
    public boolean is_service;
    public boolean isOn5Country = false;
    public String fullAddress;
    public String short_code = "";
    public String zip;
}
