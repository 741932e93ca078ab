/*
 * Carries one roommate post together with its comments and the members who gave it a thumbs-up.
 * DataBean groups the post (RoommateBean), a totalRows count, the comment list and the thumb
 * member list. Each comment carries a DifftimeBean that splits an elapsed time into day, hour, min
 * and sec fields. Everything is a public field with no behaviour, so counts such as comment_num
 * are not checked against the size of commentList here.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FindRoomMateDynamicDetailResult extends BaseData {


    public DataBean data;

    public static class DataBean {

        public RoommateBean roommate;
        /**
         * Stored separately from commentList; nothing in this class derives it from, or checks it
         * against, that list's size.
         */
        public int totalRows;
        public List<CommentListBean> commentList;
        public List<ThumbMembersBean> thumb_members;

        public static class RoommateBean {

            public String id;
            public String typeid;
            public int source_flag;
            public String roommate_type;
            public String hid;
            public String price;
            public String country_id;
            public String city_id;
            public String school_id;
            public String city_school;
            public String school_name;
            public String budget_string;
            public String deposit;
            public String deposit_string;
            public String check_in_time;
            public String check_in_time_string;
            public String lease_unit;
            public String lease_term;
            public String lease_term_string;
            public String cust_id;
            public String title;
            public String ideal_roommate;
            public String username;
            /**
             * Declared as Object, so code using it must check its runtime type before casting.
             */
            public Object reportingstatus;
            public String profileimgurl;
            public String age_range;
            public String roommate_sex;
            public String gmt_time;
            public String create_time;
            public int curr_thumbup;
            public int thumbup_num;
            public int view_num;
            public int share_num;
            public int comment_num;
            public String thumburl;
            public int user_focus_status;
            /**
             * May be null when absent; nothing here replaces it with an empty list.
             */
            public List<String> hobbys;
            public int focus_status;
        }

        public static class CommentListBean {

            public String id;
            public String cust_id;
            public String diary_id;
            public String reply_user_name;
            public String comment_content;
            public String to_cust_id;
            public int curr_thumbup;
            public String create_time;
            public String username;
            public String profileimgurl;
            public String location;
            public String gmt_time;
            public int thumbup_num;
            public DifftimeBean difftime;

            /**
             * Four separate ints that nothing here normalises. A value of 90 in min stays 90; it
             * is not turned into 1 hour and 30 minutes.
             */
            public static class DifftimeBean {

                public int day;
                public int hour;
                public int min;
                public int sec;
            }
        }


        public static class ThumbMembersBean {

            public String id;
            public String username;
            public String profileimgurl;
        }
    }
}
