/*
 * Holds a list of country entries, each with an int id, a country code, English and Chinese names
 * and an ab value.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class QuHaoData {

    public List<ListEntity> list;

    public static class ListEntity {

        public int country_id;
        public String country_code;
        public String country_name_en;
        public String country_name_cn;
        public String ab;

        /**
         * Sets all five fields at once; because this is the only constructor, each entry must be
         * built with every value supplied.
         */
        public ListEntity(int country_id, String country_code, String country_name_en, String country_name_cn, String ab) {
            this.country_id = country_id;
            this.country_code = country_code;
            this.country_name_en = country_name_en;
            this.country_name_cn = country_name_cn;
            this.ab = ab;
        }
    }
}
