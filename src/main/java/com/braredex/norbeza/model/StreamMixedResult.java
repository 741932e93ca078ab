/*
 * Stream-mix response with only status fields and no payload.
 */
package com.braredex.norbeza.model;

public class StreamMixedResult {
    public int    error_code;
    public String message;
    public String request_id;
}
