/*
 * Holds a code, an integer data value and a message.
 */
package com.braredex.norbeza.model;

public class ApplyJoinGroupsResult {

    /**
     * code : 0
     * data : 0
     * message :
     */

    public int code;
    public int data;
    public String message;
}
