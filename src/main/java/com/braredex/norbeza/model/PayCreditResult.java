/*
 * Response holder whose data field is left untyped as Object.
 */
package com.braredex.norbeza.model;

public class PayCreditResult   {
    public int code;
    public Object data;
    public String message;
}
