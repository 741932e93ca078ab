package app.event;

/**
 * 索引事件
 * <p>
 * 主要携带了一个{@link IndexEvent#index}索引值.
 */
public class IndexEvent implements BaseEvent {

    /**
     * Defaults to 0, which cannot be told apart from a real first index.
     */
    public int index;
}
