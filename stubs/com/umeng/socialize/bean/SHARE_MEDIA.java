// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the share/sign-in platforms the
// app names, and the board entries made from them. Only what the app's callers need.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, WXWORK, QQ, QZONE, SINA, FACEBOOK, LINE, SMS, EMAIL,
    MORE, FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, LINKEDIN, INSTAGRAM, GOOGLEPLUS, YNOTE,
    EVERNOTE;

    /** A board entry for this platform. */
    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = name();
        platform.mKeyword = name();
        platform.mPlatform = this;
        return platform;
    }

    /** A board entry of the app's own (no platform behind it), recognised by its keyword. */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon,
            String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }
}
