/*
 * Single-field holder carrying one payrent order id string.
 */
package com.braredex.norbeza.model.bean;

public class EasyPayCallbackBean {
    public String payrent_order_id;
}
