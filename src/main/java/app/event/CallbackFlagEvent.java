package app.event;

import org.apache.weex.bridge.JSCallback;

/**
 * 回调Flag事件
 * <p>
 * 主要携带了一个WEEX回调函数{@link CallbackFlagEvent#callback},
 * 同时携带了一个{@link CallbackFlagEvent#success}标记.
 */
public class CallbackFlagEvent implements BaseEvent {

    /**
     * WEEX callback paired with the success flag below; null until assigned.
     */
    public JSCallback callback;

    public boolean success;
}
