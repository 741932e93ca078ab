/*
 * Wraps a single link string.
 */
package com.braredex.norbeza.model.bean;

public class ToWhatsappBean {
    public String link;
}
