/*
 * Holds one country record with its names, code, sign, currency and rent-cycle text, plus School
 * and City entries, each kept as a hot list and a full list.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class Country {
    public int countryid;
    public String chineseCountry;
    public String englishCountry;
    public String code;
    public String sign;
    public String currency;
    public String rentCycle;
    public int ordeer_by;
    public List<School> hotschool;
    public List<School> schoollist;
    public List<City> hotcity;
    public List<City> citylist;
    /**
     * support_payrent is an int rather than a boolean, and payrent_sign is a separate string.
     */
    public int support_payrent;
    public String payrent_sign;

    @Override
    public String toString() {
        // Prints every field; the nested lists print through the School and City toString methods,
        // and a null list shows as null.
        return "Country{" +
                "countryid=" + countryid +
                ", chineseCountry='" + chineseCountry + '\'' +
                ", englishCountry='" + englishCountry + '\'' +
                ", code='" + code + '\'' +
                ", sign='" + sign + '\'' +
                ", currency='" + currency + '\'' +
                ", rentCycle='" + rentCycle + '\'' +
                ", ordeer_by=" + ordeer_by +
                ", hotschool=" + hotschool +
                ", schoollist=" + schoollist +
                ", hotcity=" + hotcity +
                ", citylist=" + citylist +
                ", support_payrent=" + support_payrent +
                ", payrent_sign='" + payrent_sign + '\'' +
                '}';
    }
}
