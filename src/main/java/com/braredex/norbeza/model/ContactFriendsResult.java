/*
 * Splits contacts into two groups. Registered entries carry a user profile and two follow-status
 * ints. Unregistered entries hold only contact_name and contact_mobile.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class ContactFriendsResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        /**
         * registerNum is sent as its own int; nothing here derives it from registerList, so the
         * two are set independently.
         */
        public int registerNum;
        public List<RegisterListEntity> registerList;
        public List<UnRegisterListEntity> unRegisterList;

        public static class RegisterListEntity {

            public String cust_id;
            public String contact_name;
            public String contact_mobile;
            public String username;
            public String profileimgurl;
            public String city;
            public String school;
            public int focus_status;
            public int user_focus_status;
            public List<String> img_url_list;
        }

        public static class UnRegisterListEntity {

            public String contact_name;
            public String contact_mobile;
        }
    }
}
