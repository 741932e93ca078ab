/*
 * Carries a SimpleJSCallback, the WEEX simple callback type, for a subscriber to invoke.
 */
package app.event;

import org.apache.weex.bridge.SimpleJSCallback;

/**
 * 简单回调事件
 * <p>
 * 主要携带了一个WEEX回调函数{@link SimpleCallbackEvent#callback}.
 */
public class SimpleCallbackEvent implements BaseEvent {

    public SimpleJSCallback callback;
}
