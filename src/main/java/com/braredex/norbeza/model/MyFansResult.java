/*
 * Response listing follower entries. focus_status and user_focus_status are ints, while age,
 * follower count, auth state and every other field are strings that need parsing wherever a number
 * is required.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class MyFansResult extends BaseData{


    public List<DataEntity> data;

    public static class DataEntity {
        public int focus_status;
        public int user_focus_status;
        public String cust_id;
        public String memoname;
        public String username;
        public String is_auth;
        public String mark;
        public String age;
        public String follower_num;//粉丝数
        public String profileimgurl;
        public String identity;
        public String sex;
        public String identity_color;
        public String identity_desc;
        public String school;
    }
}
