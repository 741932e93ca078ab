/*
 * Pairs an untyped object with a sort key given at construction; countrynameZh starts empty while
 * citycode stays null until set.
 */
package com.braredex.norbeza.model.bean;

public class CityModel {

    public Object mObject;
    public String countrynameZh = "";
    public String citycode;
    public String nameSort;

    public CityModel(Object object, String nameSort) {
        this.mObject = object;
        this.nameSort = nameSort;
    }

}
