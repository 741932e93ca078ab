/*
 * Pairs an integer code with message text and an extra label. The two-argument constructor sets
 * code and message and leaves label null; the empty constructor leaves code at zero.
 */
package app.event;

/**
 * 带类型消息事件
 * <p>
 * 主要携带了{@link TypedMessageEvent#code}消息分类号,以及{@link TypedMessageEvent#message}消息内容.
 */
public class TypedMessageEvent implements BaseEvent {

    public static final int VALUE_ZERO = 0;

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    public String message;

    public int code;

    public String label;

    public TypedMessageEvent() {
    }

    public TypedMessageEvent(int code, String message) {
        this.message = message;
        this.code = code;
    }
}
