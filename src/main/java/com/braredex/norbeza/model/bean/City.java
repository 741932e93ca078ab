/*
 * Holds a city's ids, Chinese and English names, coordinates, first_zh and logo, and exposes a
 * public clone.
 */
package com.braredex.norbeza.model.bean;

/**
 * 城市。Kept in the search history as a copy (clone), so later edits of the picked city do not change it.
 */
public class City implements Cloneable {

    public String rid;
    public String chinesecity;
    public String chinesestate;
    public String chinesecountry;
    public String countryid;
    public String englishcity;
    public String posx;
    public String posy;
    public String englishstate;
    public String englishcountry;
    public String first_zh;
    public String logo;

    /**
     * Object.clone copies field by field. Every field is an immutable String, so the copy is
     * independent, and the catch cannot fire because the class is Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
