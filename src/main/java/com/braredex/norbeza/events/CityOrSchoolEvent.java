/*
 * An event holding one untyped Object, so receivers must cast it before they use it.
 */
package com.braredex.norbeza.events;

public class CityOrSchoolEvent implements IEvent {
    public Object mCityOrmSchool;

}
