/*
 * Response holder whose code starts at -1 and message at empty.
 */
package com.jalnenor.bean;

public class MsgSwitchResult {
    public int code = -1;
    public String message = "";
    private int data;

}
