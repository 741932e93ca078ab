/*
 * Forwards a broadcast's code extra to a Weex page as the oauthLoginNotice global event, using the
 * instance given at construction.
 */
package com.braredex.norbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;

public class MyBroadcastReceiver extends BroadcastReceiver {

    public WXSDKInstance weexInstance;

    public MyBroadcastReceiver(WXSDKInstance weexInstance) {
        this.weexInstance = weexInstance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // code may be null if the extra is absent. It is still put in the map and sent as null.
        String code = intent.getStringExtra("code");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        weexInstance.fireGlobalEventCallback("oauthLoginNotice", params);
    }
}
