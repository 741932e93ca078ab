/*
 * Response to sending a gift: status fields plus the customer and live ids, gift id, number sent,
 * and the ucoin and surplus_ucoin counts.
 */
package com.braredex.norbeza.model;

public class LiveSendGiftResult {
    public int error_code;
    public String message;
    public String request_id;
    public DataBean data;

    public static class DataBean {
        public String cust_id;
        public int live_id;
        public int gift_id;
        public int number;
        public int ucoin;
        public int surplus_ucoin;
    }
}
