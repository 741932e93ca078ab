/*
 * Holds an image url, a description, a content url and a title for a share.
 */
package com.braredex.norbeza.model;

public class FacebookShareBean {
    /**
     * shareImg
     * shareDesc
     * shareContentUrl
     * shareTitle
     */
    public String imageUrl;
    public String desc;
    public String contentUrl;
    public String title;
}
