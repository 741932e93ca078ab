/*
 * Holds a replay-comments response: status code, message and request id, plus a list of comment
 * entries with author, text and timing.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class LiveRePlayCommentsResult {
    public int error_code;
    public String message;
    public String request_id;
    public List<DataBean> data;

    public static class DataBean {
        public String content;
        public String created_at;
        public String picture;
        public String cust_name;
        public int log_id;
        public int cust_id;
        public int diff_time;
    }
}
