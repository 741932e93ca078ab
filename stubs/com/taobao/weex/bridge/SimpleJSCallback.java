// Stand-in for the older Weex package name com.taobao.weex.bridge.SimpleJSCallback: the same
// callback as org.apache.weex.bridge.SimpleJSCallback, usable under both package names.
package com.taobao.weex.bridge;

import android.os.Parcel;

public class SimpleJSCallback extends org.apache.weex.bridge.SimpleJSCallback implements JSCallback {
    public SimpleJSCallback(String instanceId, String callbackId) {
        super(instanceId, callbackId);
    }

    public static final Creator<SimpleJSCallback> CREATOR = new Creator<SimpleJSCallback>() {
        @Override
        public SimpleJSCallback createFromParcel(Parcel in) {
            return new SimpleJSCallback(in.readString(), in.readString());
        }

        @Override
        public SimpleJSCallback[] newArray(int size) {
            return new SimpleJSCallback[size];
        }
    };
}
