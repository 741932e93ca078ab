// Stand-in for the older Weex package name com.taobao.weex.WXSDKInstance: the same instance as
// org.apache.weex.WXSDKInstance.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance extends org.apache.weex.WXSDKInstance {
    public WXSDKInstance(Context context) {
        super(context);
    }
}
