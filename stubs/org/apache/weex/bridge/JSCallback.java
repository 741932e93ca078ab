// Stand-in for Apache Weex's org.apache.weex.bridge.JSCallback: a page's callback that native code answers.
package org.apache.weex.bridge;

public interface JSCallback {
    /** Answers the page once; the callback is released afterwards. */
    void invoke(Object data);

    /** Answers the page and keeps the callback for further answers. */
    void invokeAndKeepAlive(Object data);
}
