/*
 * Holds a nearby subway station's name and its distance as a double.
 */
package com.braredex.norbeza.model.bean;

public class SubwayStationBean {
    public double distance;//距离
    public String name;//名字
}
