package event;

import app.event.BaseEvent;

/**
 * 未读消息数有变化，订阅者刷新界面上的数字。
 */
public class MessageCountEvent implements BaseEvent {
}
