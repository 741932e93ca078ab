/*
 * Holds one recommended roommate listing as parsed data: listing, price, place and school details
 * as Strings, the poster in a nested UserInfoBean and its tags as a list of HousetagBean. There is
 * no logic, and every field is public and null or 0 until filled.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class RecommendRoommateBean {

    public String id;
    public String hid;
    public String roommate_type;
    public String lease_unit;
    public String check_in_time;
    public String price;
    public String budget_string;
    public String lease_term_string;
    public String housetagstr;
    public String cust_roommate_id;
    public String cust_id;
    public String typeid;
    public String sign;
    public String thumburl;
    public String title;
    public String title_en;
    public String sku;
    public String type;
    public String schoolid;
    public String school_id;
    public String country_id;
    public String city_id;
    public String city_school;
    public String chinesecity;
    public String englishcity;
    public String gender;
    public String nickname;
    public String chineseschool;
    public String englishschool;
    /**
     * Typed Object, so its content must be checked with instanceof before use; constellation in
     * UserInfoBean works the same way.
     */
    public Object chinesechool;
    public String birthday;
    public String rid;
    public String orderby;
    public UserInfoBean userInfo;
    /**
     * Null, not an empty list, when never set, so iterate only after a null check.
     */
    public List<HousetagBean> housetag;

    public static class UserInfoBean {
        public String username;
        public String profileimgurl;
        public String age;
        public String sex;
        public String sex_formated;
        public String is_auth;
        public String identity_desc;
        /**
         * The only int in this class, defaulting to 0, while is_auth beside it is a String.
         */
        public int authflag;
        public Object constellation;
        public String school;
        public String identity_color;
        public String focus_status;
    }

    public static class HousetagBean {
        public String tagname;
        public String tagname_en;
        public String tag_color;
    }
}
