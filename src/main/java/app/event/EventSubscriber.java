/*
 * Declares four handler methods that each receive a BaseEvent and return nothing.
 */
package app.event;

/**
 * 事件订阅器接口声明
 */
public interface EventSubscriber {

    void onEvent(BaseEvent event);

    void onEventAsync(BaseEvent event);

    void onEventMainThread(BaseEvent event);

    void onEventBackgroundThread(BaseEvent event);
}
