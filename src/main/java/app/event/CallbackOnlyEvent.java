/*
 * Carries only a WEEX callback for a subscriber to invoke.
 */
package app.event;

import org.apache.weex.bridge.JSCallback;

/**
 * 仅回调事件
 * <p>
 * 仅携带了一个WEEX回调函数{@link CallbackOnlyEvent#callback}.
 */
public class CallbackOnlyEvent implements BaseEvent {

    public JSCallback callback;
}
