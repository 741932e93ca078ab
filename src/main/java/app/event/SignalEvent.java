/*
 * Posts a field-less instance on the default EventBus through a static helper.
 */
package app.event;

import de.greenrobot.event.EventBus;

/**
 * 纯信号事件
 * <p>
 * 不会为订阅者提供任何变量.
 */
public class SignalEvent {

    public static void post() {
        EventBus.getDefault().post(new SignalEvent());
    }
}
