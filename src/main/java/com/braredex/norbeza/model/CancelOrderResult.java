/*
 * Response with an untyped Object data payload and a returnurl string, on top of BaseData.
 */
package com.braredex.norbeza.model;

public class CancelOrderResult extends BaseData {

    public Object data;
    public String returnurl;
}
