/*
 * One amenity with an id, two icon-name strings and a selected state held as an int rather than a
 * boolean.
 */
package com.braredex.norbeza.model.bean;

public class AmenitiesItem {
    public String id;
    public String iconname;
    public String iconname_en;
    public int selected;//是否选择

}
