package com.braredex.norbeza.model;

/**
 * 类描述：邀请朋友
 *         Class to Store information that invite firend
 */

public class InviteFriendResult {

    public int code;
    public String message;
    /**
     * The payload is a single int rather than an object.
     */
    public int data;
}
