/*
 * Pairs an email address with a flag that tells whether sending is allowed.
 */
package com.braredex.norbeza.model.bean;

public class SendEmailBean {
    public boolean canSend;
    public String email;
}
