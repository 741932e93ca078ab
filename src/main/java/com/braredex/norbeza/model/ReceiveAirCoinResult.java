/*
 * Response type that extends BaseData with a single string data field.
 */
package com.braredex.norbeza.model;

/**
 * 领取U米
 */
public class ReceiveAirCoinResult extends BaseData {
    public String data;
}
