/*
 * Holds a school's names, location, country and city data, all as strings, with its identity based
 * only on id. equals and hashCode both use id alone, so in hash sets and maps two records with the
 * same id count as one. clone and the copy constructor both make field-by-field copies. Every
 * field is an immutable String, so copies can share the values.
 */
package com.braredex.norbeza.model.bean;

public class School implements Cloneable {

    public String id;
    public String chinesename;
    public String chinesecountry;
    public String englishname;
    public String imgjson;
    public String rid;
    public String englishcountry;
    public String housecount;
    public String posx;
    public String posy;
    public String chinesecity;
    public String englishcity;
    public String countryid;
    public String address;
    public String publictype;
    public String schooltype;
    public String first_zh;

    public School()  {
    }

    @Override
    public Object clone() {
        Object o=null;
        try {
            // School implements Cloneable, so Object.clone succeeds here; the catch would only
            // print the exception and leave the method returning null.
            o=super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared with getClass, a subclass of School is never equal to a
        // plain School, even when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        School that = (School) o;

        // id is read without a null check, so it must be set before equals or hashCode is called;
        // the other fields play no part in equality.
        return this.id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Copies all seventeen fields from school, which must not be null; the result equals the
     * source because the ids match.
     */
    public School(School school) {
        this.id = school.id;
        this.chinesename = school.chinesename;
        this.chinesecountry = school.chinesecountry;
        this.englishname = school.englishname;
        this.imgjson = school.imgjson;
        this.rid = school.rid;
        this.englishcountry = school.englishcountry;
        this.housecount = school.housecount;
        this.posx = school.posx;
        this.posy = school.posy;
        this.chinesecity = school.chinesecity;
        this.englishcity = school.englishcity;
        this.countryid = school.countryid;
        this.address = school.address;
        this.publictype = school.publictype;
        this.schooltype = school.schooltype;
        this. first_zh= school.first_zh;
    }
}
