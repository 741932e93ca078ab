package app.event;

/**
 * 重新加载事件：订阅它的 weex 页面重新创建实例并渲染。
 */
public class ReloadEvent implements BaseEvent {
}
