/*
 * Carries a WEEX callback together with a message string, delivered to subscribers as one event.
 */
package app.event;

import org.apache.weex.bridge.JSCallback;

/**
 * 回调消息事件
 * <p>
 * 主要携带了一个WEEX回调函数{@link CallbackMessageEvent#callback}和一组{@link CallbackMessageEvent#message}.
 */
public class CallbackMessageEvent implements BaseEvent {

    public String message;

    public JSCallback callback;
}
