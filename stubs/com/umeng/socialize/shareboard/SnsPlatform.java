// Stand-in for Umeng share's com.umeng.socialize.shareboard.SnsPlatform: one entry of the share
// board. Only what the app's callers need.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
    /** The platform behind the entry; null for the app's own buttons. */
    public SHARE_MEDIA mPlatform;
}
