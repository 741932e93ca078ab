package app.event;

/**
 * 计数事件
 * <p>
 * 主要携带了一个{@link CountEvent#value}.
 */
public class CountEvent implements BaseEvent {

    /**
     * Count value; 0 when the publisher leaves it unset.
     */
    public int value;
}
