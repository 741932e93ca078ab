// Stand-in for the older Weex package name com.taobao.weex.common.WXModule: the same module base
// as org.apache.weex.common.WXModule (mWXSDKInstance, lifecycle).
package com.taobao.weex.common;

public abstract class WXModule extends org.apache.weex.common.WXModule {
}
