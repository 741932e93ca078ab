/*
 * Share request data: title, content, thumbnail, target link and share types, plus a separate set
 * of mini fields beside the isMini flag; drawableId defaults to 0.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

/**
 * 分享的模型
 */

public class ShareBean {

    public boolean isMini;
    public String  miniPath;
    public String  miniThumbUrl;
    public byte[]  miniByte;
    public String title;
    public String content;
    public String thumbUrl;
    public String targetUrl;
    public List<String> shareType; //分享的类型
    public int drawableId = 0;

}
