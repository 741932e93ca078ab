/*
 * Three shared response fields: error_code, message and request_id, with no payload.
 */
package com.braredex.norbeza.model;

/**
 * 根base数据类
 */

public class NewBaseData {
    public int     error_code;
    public String message;
    public String request_id;
}
