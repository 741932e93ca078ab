/*
 * Carries a response as a message, an integer code and a data payload typed only as Object, so
 * readers must cast it.
 */
package com.braredex.norbeza.model;

public class UpHouseImgResult {
    public String message;
    public Object data;
    public int code;
}
