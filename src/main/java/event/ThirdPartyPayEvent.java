package event;

import app.event.BaseEvent;

/**
 * 已跳转到第三方支付（微信、支付宝等），支付页面按支付方式决定是否关闭。
 */
public class ThirdPartyPayEvent implements BaseEvent {
}
