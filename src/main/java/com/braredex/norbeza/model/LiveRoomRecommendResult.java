/*
 * Response with status code and message; data is left untyped as Object.
 */
package com.braredex.norbeza.model;

public class LiveRoomRecommendResult {

    public int error_code;
    public String message;
    public Object data;
}
