package app.event;

/**
 * 广告页重新加载事件: ADDetailActivity 收到后重新加载它的网页.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class AdPageReloadEvent implements BaseEvent {
}
