package app.event;

/**
 * 检查更新事件: 服务器返回 error_code 405 时发出, BaseActivity 收到后检查应用版本.
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class CheckAppVersionEvent implements BaseEvent {
}
