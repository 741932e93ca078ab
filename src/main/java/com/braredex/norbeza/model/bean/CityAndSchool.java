/*
 * Holds one school or city entry as public fields, with an int type alongside the SCHOOL and CITY
 * constants; only some string fields start empty.
 */
package com.braredex.norbeza.model.bean;

public class CityAndSchool {
    public static final int SCHOOL = 0;
    public static final int CITY = 1;

    public String id;
    public String distance = "";
    public String detail = "";
    public String englishcity;
    public String address = "";
    public String chinesecity;
    public String chinesename = "";
    public String imgjson = "";
    public String rid;
    public String chinesestate;
    public String englishcountry;
    public String posx;
    public String posy;
    public String englishname = "";
    public String countryid;
    public String englishstate;
    public String info = "";
    public String chinesecountry;
    public String publictype = "";
    public String schooltype = "";
    public String cityid = "";
    public String description = "";

    public String housecount;
    /**
     * Defaults to 0, which equals SCHOOL, so an unset instance reads as a school.
     */
    public int type;
    

    public CityAndSchool() {
        super();
        id = "";
    }

    @Override
    public String toString() {
        // Reports only type and three Chinese name fields; a null chinesecountry or chinesecity
        // prints as null inside the quotes.
        return "CityAndSchool{" +
                "type=" + type +
                ", chinesecountry='" + chinesecountry + '\'' +
                ", chinesecity='" + chinesecity + '\'' +
                ", chinesename='" + chinesename + '\'' +
                '}';
    }
}
