// Stand-in for Aliyun mobile push's com.alibaba.sdk.android.push.AndroidPopupActivity: the base of
// the Activity a phone maker's push notification opens. No such notification can arrive here, so
// this class never calls onSysNoticeOpened by itself.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
