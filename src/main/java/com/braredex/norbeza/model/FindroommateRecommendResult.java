/*
 * Holds a roommate-recommendation response as nested plain objects. The outer result carries a
 * data object, which carries a list of roommate entries, and each entry carries its poster's user
 * info and a list of house tags. There is no logic here; code that fills or reads it works on the
 * public fields directly.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * Adds only the data object to what BaseData provides.
 */
public class FindroommateRecommendResult extends BaseData  {

        public DataBean data;

    /**
     * Wraps the list of recommended entries; the list has no initializer, so it is null until
     * something assigns it.
     */
    public static class DataBean {
        public List<RoommateBean> roommate;


        /**
         * One recommended entry. Almost every value is kept as a String, including prices,
         * deposits, ids and dates, so callers must parse them before doing arithmetic or
         * comparisons. Apart from the two lists and userInfo, tag_match_num is the only field that
         * is not a String.
         */
        public static class RoommateBean {



            public UserInfoBean userInfo;
                public String price;
                public String cooking_condition;
                public String chinesecity;
                public String budget_string;
                public String lease_term;
                public String rid;
                public String title;
                public String city_school;
                public List<HousetagBean> housetag;
                public String check_in_time_string;
                public String smoking_status;
                public String typeid;
                public String title_en;
                public String lease_unit;
                public String sign;
                public String mind_pets;
                public String cust_id;
                public String city_id;
                public String deposit_string;
                public String sleep_condition;
                public int tag_match_num;
                public String hid;
                public String sexorder;
                public String ideal_roommate;
                public String schoolid;
                public String roommate_type;
                public String lease_term_string;
                public List<String> hobbys;
                public String age_range;
                public String englishschool;
                public String check_in_time;
                public String englishcity;
                public String type;
                public String deposit;
                public String thumburl;
                public String house_situation;
                public String housetagstr;
                public String roommate_sex;
                public String sku;
                public String country_id;
                public String chineseschool;

                /**
                 * Profile of the user behind an entry. authflag and focus_status are ints while
                 * the similar-looking is_auth is a String, so these flags cannot be compared
                 * directly.
                 */
                public static class UserInfoBean {
                    public String age;
                    public int authflag;
                    public String profileimgurl;
                    public String is_auth;
                    public String identity_color;
                    public String constellation;
                    public String sex;
                    public String identity_desc;
                    public String school;
                    public int focus_status;
                    public String username;
                }

                /**
                 * A tag's name, its _en counterpart and its colour, all held as strings.
                 */
                public static class HousetagBean {
                    public String tagname;
                    public String tag_color;
                    public String tagname_en;
                }
        }

    }

}
