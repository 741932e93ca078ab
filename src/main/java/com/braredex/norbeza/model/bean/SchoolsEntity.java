/*
 * Holds one school entry for LiuXueXQData.schools; coordinates and distance are strings, so
 * callers parse them before any calculation.
 */
package com.braredex.norbeza.model.bean;

public class SchoolsEntity {

    public String id;
    public String detail;
    public String detail_en;
    public String distance;
    public String posx;
    public String posy;
    public String imgjson;
    public String description_en;
    public String chinesename;
    public String englishname;
    public String info;
    public String address;

}
