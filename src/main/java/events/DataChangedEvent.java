package events;

import app.event.BaseEvent;

/**
 * 页面依赖的数据有变化，weex 标签页重新加载。
 */
public class DataChangedEvent implements BaseEvent {
}
