/*
 * Wraps one message string, which the only constructor sets on creation.
 */
package app.event;

/**
 * 消息事件
 * <p>
 * 主要携带了一组{@link MessageEvent#message}.
 */
public class MessageEvent implements BaseEvent {

    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
