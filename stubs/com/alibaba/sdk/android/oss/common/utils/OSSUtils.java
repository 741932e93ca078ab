// Part of the local replacement of Aliyun OSS's Android client: signing a string-to-sign with an
// access key, as an OSS Authorization value "OSS <key id>:<base64 HMAC-SHA1>".
package com.alibaba.sdk.android.oss.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OSSUtils {
    private OSSUtils() {
    }

    public static String sign(String accessKey, String screctKey, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(screctKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS " + accessKey + ":" + Base64.encodeToString(signature, Base64.NO_WRAP).trim();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot sign: " + e.getMessage(), e);
        }
    }
}
