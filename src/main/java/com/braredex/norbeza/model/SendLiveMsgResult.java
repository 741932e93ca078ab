/*
 * Send-message response holding only error_code and message.
 */
package com.braredex.norbeza.model;

public class SendLiveMsgResult {
    public int error_code;
    public String message;
}
