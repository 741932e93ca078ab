package app.event;

/**
 * 空事件H
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class EmptyEventH implements BaseEvent {
}
