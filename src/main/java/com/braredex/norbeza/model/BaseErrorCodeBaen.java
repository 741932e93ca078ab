/*
 * Holds an error code, a message and a request id from a response.
 */
package com.braredex.norbeza.model;

/**
 * 基础数据类
 */
public class BaseErrorCodeBaen {
    public int error_code;
    public String message;
    public String request_id;
}
