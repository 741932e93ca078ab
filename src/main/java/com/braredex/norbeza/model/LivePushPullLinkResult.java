package com.braredex.norbeza.model;

public class LivePushPullLinkResult extends BaseData {

    public DataEntity data;

    // 传入用户ID，返回直播间的推流和拉流地址

    public class DataEntity {
        public String cust_id;
        /**
         * A long here, while cust_id is a string.
         */
        public long live_id;
        /**
         * Whole seconds; 3725 is 1 h 2 min 5 s.
         */
        public int live_seconds; // 直播时长
        public String push_url;
        public String pull_url;
        public String nickname;
        public String picture;
        public String stream_name;
        public int status; // 0,直播室(播放直播流） 1，经纪人  2经纪人调频道   3开启直播 4 未连接服务器
        public int house_num;  // 房源
        public int score;   // 评分
        public int city_num; // 覆盖城市
        public String live_reward; // 直播打赏
        public boolean anchor_identity; // 身份 true 主播； false：普通用户
        public int live_follower_num; // 粉丝数
        public int live_apply_table_number; // 申请表数量
        public int live_content_number; // 内容数量
        public int live_resume_number; // 简历数量
        public int live_consult_number; // 专属咨询人数
        public int live_look_number; // 观看过人数
        public int order_num; //排序
        public int popularity; // 热度
    }
}
