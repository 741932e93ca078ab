// Stand-in for Apache Weex's org.apache.weex.common.WXRenderStrategy: how a page bundle is rendered.
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
