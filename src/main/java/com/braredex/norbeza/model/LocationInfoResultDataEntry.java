/*
 * Plain record of one location entry: country ids and names, city, zipcode, address, and the flags
 * is_exist (boolean) and is_service (int).
 */
package com.braredex.norbeza.model;

public class LocationInfoResultDataEntry {
    public String country;
    public String country_id;
    public String country_name;
    public String country_short_name;
    public String city;
    public int city_id;
    public String symbol;
    public String zipcode;
    public boolean is_exist;
    public int is_service;
    public String address;
    public String lease_unit_formated;
}
