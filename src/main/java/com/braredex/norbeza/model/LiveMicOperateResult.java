/*
 * Holds error fields plus data describing one mic event: live and customer ids, a push url, a
 * mixed customer id and the event type.
 */
package com.braredex.norbeza.model;

public class LiveMicOperateResult {

    public DataEntity data;
    public int error_code;
    public String message;
    public String request_id;


    public class DataEntity {
        public String live_id;
        public String cust_id;
        public String push_url;
        public String mix_cust_id;
        public String type; // join：上麦；  leave：下麦；  request：申请上麦；  kick：踢人下麦；  mix：混流事件
    }
}
