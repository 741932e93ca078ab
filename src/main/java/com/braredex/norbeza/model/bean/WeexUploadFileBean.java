/*
 * Describes one uploaded file as public fields. duration is a long, type_id an int, and the rest
 * are strings that default to null.
 */
package com.braredex.norbeza.model.bean;

public class WeexUploadFileBean {
    public String path;
    public String type;
    public long duration;
    public String video_url;
    public String cover_url;
    public String url;
    public int type_id;
    public String cover_hw;
}
