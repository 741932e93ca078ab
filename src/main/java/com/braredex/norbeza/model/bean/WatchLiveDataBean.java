/*
 * Holds live-session data as public mutable fields with no logic or validation. Unset fields keep
 * Java defaults: null for strings, 0 for ints and false for the boolean.
 */
package com.braredex.norbeza.model.bean;

public class WatchLiveDataBean {

    /**
     * Nested counters object. It stays null unless something assigns it, so readers must
     * null-check it before reading its fields.
     */
    public DataBean data;
    public String end_at;
    public String live_reward;
    public String title;
    public String nickname;
    public String cover_picture;
    public String cover_url;
    public String local_start_at;
    public int status;

    public int look_num;
    public int live_content_number;
    public int live_consult_number;
    public int live_apply_table_number;
    public int live_resume_number;
    public int live_follower_num;

    public String avatar;
    public String m3u8_url;
    public int duration;
    public boolean anchor_identity;
    public int live_look_number;
    public int live_seconds;

    public int live_type;
    public String org_name;
    public String country_name;
    public int city_id;
    public String city_name;
    public int is_live;
    public int cust_id;
    public String start_at;
    public int is_notice;
    public int channel_id;
    public String live_id;
    public String picture;
    public String video_url;
    public String content;
    public int is_tester;
    public String playback_video_url;
    public String playback_m3u8_url;

    public int reserve_num;
    public int reserve_start_at;
    public int score;

    /**
     * Static nested class, so it can be created without an outer instance. Names such as score and
     * look_num repeat outer fields, but the two copies are separate and can hold different values.
     */
    public static class DataBean {
        public int consult_num;
        public int content_num;
        public int score;
        public int apply_table_num;
        public int follower_num;
        public int live_time;
        public int look_num;
        public int resume_num;
        public String is_house_show;
        public String live_ucoin_income;

    }
}
