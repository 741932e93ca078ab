/*
 * Holds cid and rid strings with a country and a city, each named in English and in Chinese.
 */
package com.braredex.norbeza.model;

public class ADFromWebAppSecomdResult {

    public String cid;
    public String rid;
    public String englishcountry;
    public String chinesecountry;
    public String englishcity;
    public String chinesecity;

}
