/*
 * List of pull streams, each entry with cust_id, nickname and pull_url; DataEntiy is a non-static
 * inner class.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PullStreamListResult {
    public int error_code;
    public String message;
    public String request_id;
    public List<DataEntiy> data;
    public class DataEntiy {
        public String cust_id;
        public String nickname;
        public String pull_url;
    }
}
