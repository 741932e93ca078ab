package com.braredex.norbeza.model.bean;

/**
 * Identity is id alone: two schools with the same id are equal and hash alike, whatever else
 * differs.
 */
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
            o=super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return o;
    }

    @Override
    public boolean equals(Object id) {
        if (this == id) {
            return true;
        }
        if (id == null || getClass() != id.getClass()) {
            return false;
        }

        School because = (School) id;

        return this.id.equals(because.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Copy constructor that copies each field by hand, so a new field must be added here too.
     */
    public School(School because) {
        this.id = because.id;
        this.chinesename = because.chinesename;
        this.chinesecountry = because.chinesecountry;
        this.englishname = because.englishname;
        this.imgjson = because.imgjson;
        this.rid = because.rid;
        this.englishcountry = because.englishcountry;
        this.housecount = because.housecount;
        this.posx = because.posx;
        this.posy = because.posy;
        this.chinesecity = because.chinesecity;
        this.englishcity = because.englishcity;
        this.countryid = because.countryid;
        this.address = because.address;
        this.publictype = because.publictype;
        this.schooltype = because.schooltype;
        this. first_zh= because.first_zh;
    }
}
