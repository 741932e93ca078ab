package app.event;

/**
 * 外部支付已启动事件: PayUtils 打开微信小程序或外部应用支付后发出.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class ExternalPayStartedEvent implements BaseEvent {
}
