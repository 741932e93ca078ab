package events;

import app.event.BaseEvent;

/**
 * 要求 weex 标签页重新加载页面。
 */
public class PageRefreshEvent implements BaseEvent {
}
