/*
 * Extends BaseData with one school record. Every field is a String, including ranks, scores, rates
 * and coordinates, so any numeric or map use needs parsing first.
 */
package com.braredex.norbeza.model;

public class SchoolDetailResult extends BaseData {

    public DataEntity data;
    public static class DataEntity {

        public String id;
        public String id_temp;
        public String rid;
        public String rank;
        public String globalrank;
        public String inserttime;
        public String updatetime;
        public String isdeleted;
        public String address;
        public String englishname;
        public String chinesename;
        public String act;
        public String alevel;
        public String ncea;
        public String gcsescore;
        public String ssat;
        public String satscore;
        public String entrancerate;
        public String staterank;
        public String graduaterate;
        public String enrollmentrate;
        public String highschoolrank;
        public String middleschoolrank;
        public String naplanrank;
        public String publictype;
        public String schooltype;
        public String domesticrank;
        public String osslt;
        public String luosu;
        /**
         * imgjson is kept as a raw string, and nothing in this class parses it.
         */
        public String imgjson;
        public String description;
        public String description_en;
        /**
         * posx and posy arrive as strings, so Double.parseDouble on them throws
         * NumberFormatException for non-numeric text and NullPointerException for null.
         */
        public String posx;
        public String posy;
        public String zipcode;
        public String grade;
        public String house_count;
    }

}
