package app.event;

/**
 * 刷新事件：订阅它的 weex 页面重新加载当前内容。
 */
public class RefreshEvent implements BaseEvent {
}
