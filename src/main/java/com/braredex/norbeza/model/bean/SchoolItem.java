/*
 * Plain school record with ids, names, countries and first_letter as Strings, plus an isAddLetter
 * flag that starts false.
 */
package com.braredex.norbeza.model.bean;

public class SchoolItem {
    public String id;
    public String rid;
    public String chinesename;
    public String englishname;
    public String chinesecountry;
    public String englishcountry;
    public String first_letter;
    public boolean isAddLetter;//是否已添加进入字母集合
}
