/*
 * Carries a single WEEX JSCallback field for subscribers to call back.
 */
package app.event;

import org.apache.weex.bridge.JSCallback;

/**
 * JS回调事件
 * <p>
 * 主要携带了一个WEEX回调函数{@link JSCallbackEvent#callback}.
 */
public class JSCallbackEvent implements BaseEvent {

    public JSCallback callback;
}
