package event;

import app.event.BaseEvent;

/**
 * 登录入口被调用（ZZApplication.createLoginIntent）时发出，订阅者可据此关闭或刷新当前页面。
 */
public class LoginIntentEvent implements BaseEvent {
}
