// Stand-in for the older Weex package name com.taobao.weex.IWXRenderListener: the same listener as
// org.apache.weex.IWXRenderListener (the stand-in renderer reports to either).
package com.taobao.weex;

public interface IWXRenderListener extends org.apache.weex.IWXRenderListener {
}
