/*
 * Holds the payment figures for one order, all as strings: amount, ratio, currency code, sign,
 * fee, price and description, plus payid and homeStayOrderId. Any arithmetic on them needs parsing
 * first.
 */
package com.braredex.norbeza.model;

public class HomeStayPlayResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public String ratio;
        public String currency_code;
        public String amount;
        public String currency_amount;
        public String currency_fee;
        public String currency_desc;
        public String currency_price;
        public String payid;
        public String currency_sign;
        public String homeStayOrderId;
    }
}
