/*
 * Maps one page of live comments: page counters, a page_more flag and the comment list. Unlike
 * FavourableResult, the nested classes are static, so entries can be created without outer
 * instances.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class LiveCommentsResult {
    public DataEntity data;
    public int error_code;
    public String message;


    public static class DataEntity {
        public int current_page;
        public int last_page;
        public int per_page;
        public boolean page_more;
        public int total;

        public List<DataEntityX> data;


        public static class DataEntityX {
            public String id;
            public int cust_id;
            public int type; // 0:自己发送的消息  1:客户聊天的消息  2：后台聊天的消息(包括经纪人，管理员)   3：操作的消息
            public String cust_name;
            public String created_at;
            public String picture;
            public String text;
            public String content;
        }
    }
}
