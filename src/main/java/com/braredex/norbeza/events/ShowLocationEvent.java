/*
 * IEvent whose constructor fills all five private fields at once: an address string, latitude and
 * longitude as doubles, a long name and a country id. Each field has a plain getter and setter, so
 * a receiver can read values or overwrite them after the event is built. The coordinates are
 * primitive doubles, so unlike the three strings they can never be null.
 */
package com.braredex.norbeza.events;

public class ShowLocationEvent implements IEvent {
    private String mAddress;
    private double latitude;
    private double longitude;
    private String longName;
    private String countryId;

    public ShowLocationEvent(String address, double mLatitude, double mLongitude, String mLongName, String mCountryId) {
        mAddress = address;
        latitude = mLatitude;
        longitude = mLongitude;
        longName = mLongName;
        countryId = mCountryId;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
