/*
 * Response holding a code, a message and a list of user entries, each with cust_id, username,
 * profileimgurl and cityschool text.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class RecomendListResult {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String cust_id;
        public String username;
        public String profileimgurl;
        public String cityschool;
        /**
         * Starts as true on each newly constructed entry.
         */
        public boolean isEnable = true;
    }
}
