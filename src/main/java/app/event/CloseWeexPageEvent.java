package app.event;

/**
 * 关闭 Weex 页面事件: WXPageActivity 和 PickupWXPageActivity 收到后退出页面.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class CloseWeexPageEvent implements BaseEvent {
}
