package app.event;

/**
 * 文本事件
 * <p>
 * 主要携带了一个文本串{@link StringEvent#value}.
 */
public class StringEvent implements BaseEvent {

    /**
     * Text payload; null unless assigned after construction.
     */
    public String value;
}
