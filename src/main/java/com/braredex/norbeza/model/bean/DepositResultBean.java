package com.braredex.norbeza.model.bean;

/**
 * Holds a payment order id plus an int code with its type and description strings.
 */
public class DepositResultBean {
    public String payment_order_id;
    public int tsignCode;
    public String tsignType;
    public String tsignDes;
}
