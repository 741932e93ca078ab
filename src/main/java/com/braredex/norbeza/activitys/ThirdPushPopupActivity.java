/*
 * Opened when the user taps a vendor push notification delivered through the Alibaba push SDK.
 * onSysNoticeOpened logs the notice and starts SplashActivity in a new task; when the extras carry
 * a schema, it is passed on as weexUri together with a true flag under AppConfig2.pushMessageKey
 * marking the launch as coming from a push.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SplashActivity;

import java.util.Map;

/**
 * 云推送通知拉活
 */
public class ThirdPushPopupActivity extends AndroidPopupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        LogUtils.v("手机厂商推送, title: " + title + ", content: " + summary + ", extraMap: " + extraMap);

        // 启动 SplashActivity，并把推送中的 schema 传过去
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK lets the splash screen start in its own task from this popup context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no extras, or no schema key, the splash screen starts without any push data.
        if(extraMap != null && extraMap.size() > 0) {
            if(extraMap.containsKey("schema")) {
                intent.putExtra("weexUri", extraMap.get("schema"));
                intent.putExtra(AppConfig2.pushMessageKey, true);
            }
        }
        startActivity(intent);
    }
}
