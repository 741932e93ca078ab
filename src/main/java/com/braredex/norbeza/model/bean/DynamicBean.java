/*
 * Plain data holder for one entry combining diary fields, roommate fields, counters and an
 * embedded user summary. It reuses DiaryDetailResult's nested HouseBean and TopicsBean types for
 * house and topics, so changes to those classes change this one. No method here derives or checks
 * any value, and several numeric-looking fields, such as deposit, price and birthday, are Strings.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.DiaryDetailResult;

import java.util.List;

public class DynamicBean {

    public int authflag;
    public String hid;
    public int status;
    public String update_time;
    public String gmt_time;
    public String location;
    public String roommate_type;
    public String cust_roommate_id;
    public List<String> hobbys;
    public String deposit_string;
    public String ideal_roommate;
    public String topic_ids;
    public String age_range;
    public String birthday;
    public String budget_string;
    public int comment_num;
    public String diary_id;
    public String identity;
    public String check_in_time_string;
    public String create_time;
    public String diary_content;
    public String thumburl;
    public int curr_thumbup;
    public DifftimeEntity difftime;
    public String title;
    public UserInfoEntity userInfo;
    public String deposit;
    /**
     * img_size holds one width and height pair; img_size_list is a separate list of strings, and
     * nothing here ties its length to img_url_list.
     */
    public ImgSizeEntity img_size;
    public int thumbup_num;
    public String school_id;
    public String lease_term;
    public String lease_term_string;
    public String roommate_sex;
    public String typeid;
    public String source_flag;
    public String cust_id;
    public int share_num;
    public String lease_unit;
    public String check_in_time;
    public String city_school;
    public int reporting_num;
    public List<String> img_size_list;
    public List<String> img_url_list;
    public DiaryDetailResult.DataBean.DiaryBean.HouseBean house;
    public String city_id;
    public String country_id;

    public String price;
    public String nest_price;
    public String nest_id;
    public String nest_content;
    public String nest_currency;
    public String nest_title;
    public List<DiaryDetailResult.DataBean.DiaryBean.TopicsBean> topics;

    /**
     * Four int parts named hour, min, sec and day; nothing here combines them into one value.
     */
    public static class DifftimeEntity {

        public int hour;
        public int min;
        public int sec;
        public int day;
    }

    /**
     * Embedded user summary; age is the only int, and is_auth and sex are Strings.
     */
    public static class UserInfoEntity {

        public int age;
        public String constellation;
        public String identity_desc;
        public String username;
        public String school;

        public String identity_color;
        public String profileimgurl;

        public String is_auth;

        public String sex;

    }

    /**
     * Width and height are Strings, so code that needs numbers must parse them and handle text
     * that is not numeric.
     */
    public static class ImgSizeEntity {

        public String height;
        public String width;
    }
}
