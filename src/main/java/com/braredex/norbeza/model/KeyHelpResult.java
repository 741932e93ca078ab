/*
 * User profile result that carries its own int code and message instead of extending BaseData.
 * data holds profile strings, a promotionInfo title and url pair, and a favouriteList of
 * single-string entries. perfectProgress and nameEditFlag are its only ints.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class KeyHelpResult {

    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {

        public String emailconfirmed;
        public String phonenumberconfirmed;
        /**
         * introduction, address, tag and nation_id are typed Object, so their runtime type depends
         * on whatever fills them. Check it with instanceof before casting.
         */
        public Object introduction;
        public String sex;
        public String city;
        public PromotionInfoBean promotionInfo;
        public String profileimgurl;
        public String email;
        public String bankOfChinaHint;
        public String user_feature;
        public String id;
        public Object address;
        public String is_shut_up;
        public String nickname;
        public String mark;
        public String phone;
        /**
         * An int, while most flags beside it, such as is_auth and can_find, are strings.
         */
        public int perfectProgress;
        public int nameEditFlag;
        public String identity;
        public String school;
        public String onekeyphone;
        public String can_find;
        public String is_auth;
        public String birthday;
        public String bankOfChinaFlag;
        public String identity_color;
        public String name;
        public String username;//用户名
        public Object tag;
        public Object nation_id;
        public String identity_desc;
        public String phonenumber;

        public String country;
        public String countrycode;
        public List<FavouriteListBean> favouriteList;

        /**
         * A title and url pair.
         */
        public static class PromotionInfoBean {

            public String title;
            public String url;
        }

        /**
         * Each favourite is one string wrapped in its own object.
         */
        public static class FavouriteListBean {

            public String favourite;
        }
    }
}
