/*
 * Receives the install referrer broadcast, URL-decodes the referrer extra and splits it into
 * key=value pairs. The utm_source value is saved in SPUtils, and when ZZApplication reports a
 * Google channel and the value is not empty, it also becomes the application's channel.
 */
package com.braredex.norbeza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.utils.StringUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ReferrerCatcher extends BroadcastReceiver {

    // Google Play Store定义的渠道投放的KEY
    private static final String PLAY_STORE_REFERRER_KEY = "referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // 获取Intent中收集的渠道投放参数
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String rawReferrerString = extras.getString(PLAY_STORE_REFERRER_KEY);

                // 对渠道投放参数进行解码
                String referrerString = URLDecoder.decode(
                        rawReferrerString, "UTF-8");

                // 将键／值对分开，并将他们放到对应的MAP容器中
                Map<String, String> referrerMap = new HashMap<>(10);
                String[] params = referrerString.split("&");
                // Duplicate keys keep the last value; any exception, such as a pair with no value
                // or a missing referrer extra, ends the receiver silently and nothing is stored.
                for (String nameValue : params) {
                    String[] nameValueArray = nameValue.split("=");
                    referrerMap.put(nameValueArray[0], nameValueArray[1]);
                }
                // 遍历整个容器
                for (Map.Entry<String, String> entry : referrerMap.entrySet()) {
                    if (entry.getKey().equals("utm_source")) {
                        SPUtils.getInstance().put("utm_source", entry.getValue());
                        if (ZZApplication.getInstance().isGoogleChannel() && !StringUtils.isKong(entry.getValue())) {
                            ZZApplication.getInstance().channel = entry.getValue();
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

}
