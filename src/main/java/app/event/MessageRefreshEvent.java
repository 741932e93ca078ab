package app.event;

/**
 * 消息刷新事件: 收到推送 (CustomReceiver) 或打开消息弹窗中的一项 (PopupUtils) 时发出.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class MessageRefreshEvent implements BaseEvent {
}
