/*
 * Share content record with link, path, thumbnail, description, icon bytes and two boolean flags
 * that default to false.
 */
package com.braredex.norbeza.model.bean;

public class ShareBeans {
    public String title;
    public String url;
    public String path;
    public String thumbUrl;
    public String des;
    public byte[] iconByte;
    public boolean sharePoster;
    public boolean getPromo;
}
