// Stand-in for Apache Weex's org.apache.weex.bridge.SimpleJSCallback: the page callback named by an
// instance id and a callback id. Answers go through WXBridgeManager to the page side.
package org.apache.weex.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleJSCallback implements JSCallback, Parcelable {
    public final String mInstanceId;
    public final String mCallbackId;
    private boolean mReleased;

    public SimpleJSCallback(String instanceId, String callbackId) {
        this.mInstanceId = instanceId;
        this.mCallbackId = callbackId;
    }

    protected SimpleJSCallback(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getCallbackId() {
        return mCallbackId;
    }

    @Override
    public void invoke(Object data) {
        send(data, false);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        send(data, true);
    }

    private void send(Object data, boolean keepAlive) {
        if (mReleased) {
            return;
        }
        WXBridgeManager.getInstance().callbackJavascript(mInstanceId, mCallbackId, data, keepAlive);
        if (!keepAlive) {
            mReleased = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mInstanceId);
        dest.writeString(mCallbackId);
    }

    public static final Creator<SimpleJSCallback> CREATOR = new Creator<SimpleJSCallback>() {
        @Override
        public SimpleJSCallback createFromParcel(Parcel in) {
            return new SimpleJSCallback(in);
        }

        @Override
        public SimpleJSCallback[] newArray(int size) {
            return new SimpleJSCallback[size];
        }
    };
}
