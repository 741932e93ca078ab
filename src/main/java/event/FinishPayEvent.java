package event;

import app.event.BaseEvent;

/**
 * 支付流程结束，支付页面收到后关闭。
 */
public class FinishPayEvent implements BaseEvent {
}
