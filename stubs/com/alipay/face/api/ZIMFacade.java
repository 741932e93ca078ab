// Stand-in for Aliyun ZIM face verification's com.alipay.face.api.ZIMFacade. There is no camera-based
// face engine or verification server here, so nobody is ever verified: verify answers code
// CODE_SYSTEM_ERROR with the reason. The device's meta information is real (model, OS).
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    /** The failure code every verification here ends with. */
    public static final int CODE_SYSTEM_ERROR = 1001;

    private static Context appContext;

    ZIMFacade() {
    }

    public static void install(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** The device description the verification server asks for, as JSON. */
    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("deviceBrand", Build.BRAND)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("apdidToken", "")
                    .put("bioMetaInfo", "")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String token, boolean useMsgBox, Map<String, String> params, ZIMCallback callback) {
        if (callback == null) {
            return;
        }
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_SYSTEM_ERROR;
        response.reason = "face verification is not available on this device";
        callback.response(response);
    }
}
