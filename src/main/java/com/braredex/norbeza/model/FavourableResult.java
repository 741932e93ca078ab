/*
 * Maps a paged list of favourable items: data holds the page counters and the items for one page.
 * Both error_code and code are declared, and each is read from its own key.
 */
package com.braredex.norbeza.model;

import java.util.List;

//优惠活动
public class FavourableResult {

    public DataEntity data;
    public int error_code;
    public int code; // manage/messageList answers with "code" (as MyMessageResult reads it)
    public String message;


    /**
     * Inner, non-static class, so building one by hand needs an outer instance, as in result.new
     * DataEntity().
     */
    public class DataEntity {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataEntityX> data;


        /**
         * Nested one level deeper, so it needs a DataEntity instance, as in page.new
         * DataEntityX().
         */
        public class DataEntityX {

            public String aid;
            public String hid;
            public String content;
            public String title;
            public int type; // 1 活动 2 话题活动 3 专题活动 4 会话
            public int overdue_flag;
            public String created_at;
            public String start_time;
            public String end_time;
            public String send_time;
            public String house_type;
            public String img_url;
            public String remark;
            public int isHasRoom;
            public String url;
            public String schema;
            public String web_schema;
            public String live_status;
            public String link_type;

        }
    }
}
