/*
 * Holds one school record with location, house count and a raw image JSON string, and defines
 * equality over six identity fields only.
 */
package com.braredex.norbeza.model.bean;

public class HotSchool {

    /**
     * id : 1441
     * chinesename : 斯庞纳大学(University of Sponn)
     * englishname : University of Sponn
     * rid : 1
     * chinesecity : 温哥华
     * englishcity : vancouver
     * chinesecountry : 加拿大
     * englishcountry : Canada
     * posx : 49.257414
     * posy : -123.180148
     * housecount : 28
     * countryid : 6
     * imgjson : [{"path":"images/33Y/201512/1.png","description":""},{"path":"images/33Y/201512/2.png","description":""},{"path":"images/33Y/201512/3.png","description":""}]
     */

    public String id;
    public String chinesename;
    public String englishname;
    public String rid;
    public String chinesecity;
    public String englishcity;
    public String chinesecountry;
    public String englishcountry;
    /**
     * Coordinates as strings; they take no part in equality.
     */
    public String posx;
    public String posy;
    public String housecount;
    public String countryid;
    /**
     * Kept as raw JSON text, which the sample shows as an array; it must be parsed separately to
     * get image paths.
     */
    public String imgjson;

    /**
     * Compares only id, both names, rid and both city names, null-safely. Two records that differ
     * only in posx, housecount or imgjson are equal, so a set keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HotSchool hotSchool = (HotSchool) o;

        if (id != null ? !id.equals(hotSchool.id) : hotSchool.id != null) return false;
        if (chinesename != null ? !chinesename.equals(hotSchool.chinesename) : hotSchool.chinesename != null)
            return false;
        if (englishname != null ? !englishname.equals(hotSchool.englishname) : hotSchool.englishname != null)
            return false;
        if (rid != null ? !rid.equals(hotSchool.rid) : hotSchool.rid != null) return false;
        if (chinesecity != null ? !chinesecity.equals(hotSchool.chinesecity) : hotSchool.chinesecity != null)
            return false;
        return !(englishcity != null ? !englishcity.equals(hotSchool.englishcity) : hotSchool.englishcity != null);

    }

    /**
     * Hashes the same six fields in the same order with multiplier 31 and null as 0, so records
     * equal under equals always hash alike.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (chinesename != null ? chinesename.hashCode() : 0);
        result = 31 * result + (englishname != null ? englishname.hashCode() : 0);
        result = 31 * result + (rid != null ? rid.hashCode() : 0);
        result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
        result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
        return result;
    }
}
