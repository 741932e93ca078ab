/*
 * Response type that adds only a string data value to BaseData.
 */
package com.braredex.norbeza.model;

public class SaveOftenCityOrSchoolResult extends BaseData{
    public String data;
}
