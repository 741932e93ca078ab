/*
 * Starts with code -1 and an empty message; data is a plain String.
 */
package com.braredex.norbeza.model;

public class NoDataResult {
    public int code = -1;
    public String message = "";
    public String data;

}
