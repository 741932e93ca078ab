/*
 * IEvent of three strings, mCity, mCityCode and mCityType, each defaulting to an empty string.
 */
package com.braredex.norbeza.events;

public class JpAirBagsSelectCityEvent implements IEvent {

    public String mCity = "";
    /**
     * 简称
     */
    public String mCityCode = "";
    /**
     * 选择的国家名称
     */
    public String mCityType = "";
}
