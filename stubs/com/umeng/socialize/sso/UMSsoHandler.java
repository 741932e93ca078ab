// Stand-in for the old Umeng social SDK's com.umeng.socialize.sso.UMSsoHandler: signs in through a
// platform's own app and takes that app's answer back from onActivityResult.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    /** The request code the platform app's answer comes back with. */
    public abstract int getRequestCode();

    /**
     * Takes the platform app's answer. No platform app is on this machine, so no sign-in is ever
     * waiting for one: the answer is dropped.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
