/*
 * Holds only an error code and a message from a response.
 */
package com.braredex.norbeza.model;

public class BindUserAliResult {
    public int error_code;
    public String message;
}
