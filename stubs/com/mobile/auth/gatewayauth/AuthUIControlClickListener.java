// Stand-in for Aliyun one-key phone login's com.mobile.auth.gatewayauth.AuthUIControlClickListener:
// told of taps on the login page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
