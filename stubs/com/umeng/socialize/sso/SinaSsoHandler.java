// Stand-in for the old Umeng social SDK's com.umeng.socialize.sso.SinaSsoHandler: sign-in through
// the Sina Weibo app.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
    public static final int REQUEST_CODE = 5650;

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }
}
