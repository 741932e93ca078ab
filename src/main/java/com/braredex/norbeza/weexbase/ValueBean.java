/*
 * Holds a message, title, url and integer code as public fields.
 */
package com.braredex.norbeza.weexbase;

public class ValueBean {
    public String message;
    public String title;
    public String url;
    public int code;
}
