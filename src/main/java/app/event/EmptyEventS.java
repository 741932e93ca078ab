package app.event;

/**
 * 空事件S
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class EmptyEventS implements BaseEvent {
}
