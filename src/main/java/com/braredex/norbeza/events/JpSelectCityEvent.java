/*
 * An event with four string fields, each starting as an empty string rather than null.
 */
package com.braredex.norbeza.events;

public class JpSelectCityEvent implements IEvent {
    public String  type = "";
    public String  mCity = "";
    public String  mCityCode = "";
    public String  mCityType = "";
}
