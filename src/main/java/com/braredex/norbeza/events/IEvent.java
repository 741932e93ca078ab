package com.braredex.norbeza.events;

/**
 * 用一个标志接口规范 eventbus 事件类
 */
public interface IEvent extends app.event.BaseEvent {

}
