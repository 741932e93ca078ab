/*
 * Carries everything needed for one share: activity, Weex instance, text, images, mini-app user
 * name and path, and bitmaps. Flags mark applet, share-view and enterprise shares.
 */
package com.braredex.norbeza.umshare;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.media.UMImage;

import java.io.File;

import org.apache.weex.WXSDKInstance;

public class WeexShareItem {
    public Activity activity;
    public int type;
    public UMImage umImage;
    public String title = "";
    public String content = "";
    public String targetUrl = "";
    public String icon = "";
    public String originalTitle;
    public String jumpTarget;
    public String username;
    public String miniUserName;
    public String mimiPath;
    public Bitmap weworkminiBtimap;
    public Bitmap enBitmap;
    public WXSDKInstance mWXSDKInstance;
    public boolean jump;
    public String thumbUrl;
    /**
     * 是否是小程序分享判断
     */
    public boolean isApplets = false;

    /**
     * 是否是分享分享的view
     */
    public boolean isShareView = false;
    /**
     * Reuses the inner ExtMsg class from ShareResult, so an instance needs an enclosing
     * MessageInfo.
     */
    public ShareResult.MessageInfo.ExtMsg extMsg;
    public String shareID;
    /**
     * 是否是企业版
     */
    public boolean isEnterprise = false;

    /**
     * A separate image for the mini-app share, apart from umImage.
     */
    public UMImage miniUmimage;
    /**
     * A non-static inner class, so a WeexShareItem instance is needed to create one; it holds a
     * title, content, a file and a URL.
     */
    public class XhsShareItem {
        public String title;
        public String content;
        public File file;
        public String url;
    }

}
