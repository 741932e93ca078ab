package app.event;

/**
 * 位置事件
 * <p>
 * 主要携带了一个{@link PositionEvent#position}.
 */
public class PositionEvent implements BaseEvent {

    /**
     * Position value; 0 when the publisher leaves it unset.
     */
    public int position;
}
