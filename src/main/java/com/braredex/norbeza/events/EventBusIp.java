/*
 * A subscriber contract in which only onEventMainThread must be implemented; the other three
 * handlers default to doing nothing.
 */
package com.braredex.norbeza.events;

public interface EventBusIp {

    default void onEvent(IEvent event) {
    }

    void onEventMainThread(IEvent event);

    default void onEventBackgroundThread(IEvent event) {
    }

    default void onEventAsync(IEvent event) {
    }
}
