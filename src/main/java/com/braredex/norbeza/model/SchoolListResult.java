/*
 * Extends BaseData with a list of school entries, each holding ids, posx and posy coordinates, a
 * type, English and Chinese names, a country id, an address, publictype and first_zh, all as
 * strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class SchoolListResult extends BaseData {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String rid;
        public String posx;
        public String posy;
        public String schooltype;
        public String englishname;
        public String chinesename;
        public String countryid;
        public String address;
        public String publictype;
        public String first_zh;
    }
}
