/*
 * Groups one upload request: its media type, its path, the BaseActivity it comes from, a Weex
 * SimpleJSCallback, and an isPush flag that starts as false.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.BaseActivity;

import org.apache.weex.bridge.SimpleJSCallback;

public class UploadBean {
    public String type; // 图片、视频
    public String path;
    public BaseActivity activity;
    public SimpleJSCallback jsCallback;
    public boolean isPush=false;
}
