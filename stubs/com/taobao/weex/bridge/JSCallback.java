// Stand-in for the older Weex package name com.taobao.weex.bridge.JSCallback: the same callback as
// org.apache.weex.bridge.JSCallback.
package com.taobao.weex.bridge;

public interface JSCallback extends org.apache.weex.bridge.JSCallback {
}
