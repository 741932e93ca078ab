package event;

import app.event.BaseEvent;

/**
 * 网页容器页面关闭时发出。
 */
public class PageCloseEvent implements BaseEvent {
}
