package app.event;

/**
 * 空事件P
 * <p>
 * 用于发布/订阅工具的空实现.
 */
public class EmptyEventP implements BaseEvent {
}
