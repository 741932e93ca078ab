/*
 * Response holder for a user profile: code and message wrap a DataBean with profile text, counts
 * kept as strings, a VerifyInfoBean of int flags and a list of FavouriteListBean entries.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PersonHomePageResult   {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public String username;
        public String profileimgurl;
        public String sex;
        public int age;
        public String birthday;
        public String mark;
        public String is_auth;
        public String identity;
        public String school;
        public String country_of_city;
        public String constellation;
        public String country;
        public String city;
        public String phonenumberconfirmed;
        public String emailconfirmed;
        /**
         * The follower and focuser counts are strings, while focus_status and perfectProgress
         * below are ints, so using the counts as numbers means parsing them first.
         */
        public String follower_num;
        public String focuser_num;
        public String createtime;
        public int robotFlag;
        public VerifyInfoBean verifyInfo;
        public int focus_status;
        public int perfectProgress;
        public List<FavouriteListBean> favouriteList;

        /**
         * Seven separate int flags, all filled from the response, with no logic of their own.
         */
        public static class VerifyInfoBean {

            public int identityFlag;
            public int phoneFlag;
            public int wxFlag;
            public int emailFlag;
            public int facebookFlag;
            public int wbFlag;
            public int nameFlag;
        }

        public static class FavouriteListBean {

            public String favourite;
        }
    }
}
