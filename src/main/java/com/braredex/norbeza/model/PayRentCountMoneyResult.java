/*
 * Holds a code, a message and one block of amounts, fees, coupon and refund values, all text
 * except the int split_order_flag, so parse before adding.
 */
package com.braredex.norbeza.model;

public class PayRentCountMoneyResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String total_amount;
        public String amount;
        public String full_account_fee;
        public String fee;
        public String coupon_price;
        public String coupon_currency_price;
        public int split_order_flag;
        public String refund_amount;
        public String refund_desc;
    }
}
