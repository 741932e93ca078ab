/*
 * Extends BaseData with a data record holding a num string and a list of user entries carrying
 * profile, school, age, sex, auth, mark and identity fields.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class RecommendFriendsResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        /**
         * num is a String kept beside the list; nothing in this class ties its value to the list's
         * size.
         */
        public String num;
        public List<ListBean> list;

        public static class ListBean {

            public String cust_id;
            public String username;
            public String profile_img_url;
            public String school;
            public String is_auth;
            public int age;
            public String sex;
            public int authflag;
            public String mark;
            public int mark_type;
            public String identity;
            public String identity_desc;
            public String identity_color;
            public String auth_img;
            public String tag;
        }
    }
}
