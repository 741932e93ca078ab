/*
 * Response with a code, a message and one data record that pairs contact and sina counts and their
 * last update times with two user profiles, city_cust and school_cust.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class RecomendFriendsResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        /**
         * The counts and update times are all declared as String, not as numeric or date types.
         */
        public String contactNum;
        public String contactLastUpdateTime;
        public String sinaNum;
        public String sinaLastUpdateTime;
        public CityCustEntity city_cust;
        public SchoolCustEntity school_cust;

        /**
         * Profile stored under city_cust; it declares the same fields as SchoolCustEntity but is a
         * separate type, so a change to one does not carry over to the other.
         */
        public static class CityCustEntity {

            public String profileimgurl;
            public String city;
            public String username;
            public String cust_id;
            public String desc;
            public int from;
            public String contact_mobile;
            public String school;
            public int focus_status;
            public int user_focus_status;
            /**
             * The image list holds plain strings, one per entry, with no further structure.
             */
            public List<String> img_url_list;
        }

        public static class SchoolCustEntity {

            public String profileimgurl;
            public String city;
            public String username;
            public String cust_id;
            public String desc;
            public int from;
            public String contact_mobile;
            public String school;
            public int focus_status;
            public int user_focus_status;
            public List<String> img_url_list;
        }
    }
}
