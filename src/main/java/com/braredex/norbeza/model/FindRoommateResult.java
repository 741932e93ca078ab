/*
 * Holds a list of user entries, each keyed by cust_id, with an int age, sex, tag, mark, identity
 * text and color, a profile image URL, a username, and an is_auth flag kept as a string.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FindRoommateResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public List<ListEntity> list;

        public static class ListEntity {
            public int age;
            public String cust_id;
            public String mark;
            public String sex;
            public String is_auth;
            public String tag;
            public String identity_desc;
            public String identity_color;
            public String profile_img_url;
            public String username;
            public String identity;

        }
    }
}
