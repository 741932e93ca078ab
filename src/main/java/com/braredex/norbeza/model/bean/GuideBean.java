package com.braredex.norbeza.model.bean;

/**
 * Holds a title, body text and an int image id.
 */
public class GuideBean {
    public String title;
    public String content;
    public int imageId;

}
