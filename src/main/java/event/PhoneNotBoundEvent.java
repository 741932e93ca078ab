package event;

import app.event.BaseEvent;

/**
 * 已登录账号还没有绑定手机号时发出，订阅者引导用户去绑定。
 */
public class PhoneNotBoundEvent implements BaseEvent {
}
