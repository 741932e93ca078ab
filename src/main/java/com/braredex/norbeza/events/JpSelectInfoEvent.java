/*
 * IEvent holding eleven strings, all initialized empty: a type, the fromCity and toCity fields
 * with their Zh and region-type variants, and two time/xingqi pairs.
 */
package com.braredex.norbeza.events;

public class JpSelectInfoEvent implements IEvent {
    public String type = "";
    public String fromCityZh = "";
    public String fromCity = "";
    public String fromRegionType = "";
    public String toCityZh = "";
    public String toCity = "";
    public String toRegionType = "";
    public String time = "";
    public String xingqi = "";
    public String time1 = "";
    public String xingqi1 = "";
}
