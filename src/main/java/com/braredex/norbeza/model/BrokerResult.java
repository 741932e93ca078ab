/*
 * Carries one broker profile in data: contact handles, background, ratings and account times, all
 * held as Strings.
 */
package com.braredex.norbeza.model;

public class BrokerResult extends BaseData {

        public DataEntity data;

        /**
         * Counts and scores such as star and saledhousenum are Strings, so numeric sorting or
         * comparison needs parsing first; createtime, updatetime and registertime are also plain
         * text with no date type.
         */
        public static class DataEntity {
            public String domesticcontact;
            public String expertise;
            public String area;
            public String id;
            public String profileimgurl;
            public String graduateschool;
            public String website;
            public String star;
            public String language;
            public String email;
            public String occupation;
            public String city;
            public String createtime;
            public String twitter;
            public String qq;
            public String wechat;
            public String facebook;
            public String overseacontact;
            public String departname;
            public String type;
            public String description;
            public String updatetime;
            public String registertime;
            public String qid;
            public String name;
            public String saledhousenum;
            public String verified;
        }
}
