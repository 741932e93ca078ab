/*
 * Status response whose data payload is a single String, not an object.
 */
package com.braredex.norbeza.model;

public class LocationInforResult {
    public int error_code;
    public String message;
    public String request_id;
    public String data;
}
