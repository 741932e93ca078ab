package event;

import app.event.BaseEvent;

/**
 * 必填的资料项缺失时发出（ZZApplication.checkInputValue），订阅者提示补全。
 */
public class ValueMissingEvent implements BaseEvent {
}
