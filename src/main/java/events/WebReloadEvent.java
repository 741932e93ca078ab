package events;

import app.event.BaseEvent;

/**
 * 要求当前网页重新加载（例如登录状态变化后）。
 */
public class WebReloadEvent implements BaseEvent {
}
