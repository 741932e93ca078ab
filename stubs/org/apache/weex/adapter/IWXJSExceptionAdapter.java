// Stand-in for Apache Weex's org.apache.weex.adapter.IWXJSExceptionAdapter: told about page script errors.
package org.apache.weex.adapter;

import org.apache.weex.common.WXJSExceptionInfo;

public interface IWXJSExceptionAdapter {
    void onJSException(WXJSExceptionInfo exception);
}
