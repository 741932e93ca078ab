// Stand-in for Umeng share's com.umeng.socialize.media.UMMin: a WeChat mini-program card (with a
// web page for clients that can't open it). Only what the app's callers need.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String webpageUrl;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
