/*
 * Pairs a piece of content text with a url.
 */
package com.braredex.norbeza.model.bean;

public class PrivacyRichBean {
    public String content;
    public String url;
}
