package com.braredex.norbeza.events;

public interface EventBusIp {

    /**
     * Mirrors the four EventBus handler names: posting thread, main, background and async.
     */
    void onEvent(IEvent event);

    void onEventMainThread(IEvent event);

    void onEventBackgroundThread(IEvent event);

    void onEventAsync(IEvent event);
}
