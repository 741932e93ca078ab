package app.event;

/**
 * 计数Flag事件
 * <p>
 * 主要携带了一个{@link CountFlagEvent#count}和{@link CountFlagEvent#flag}.
 */
public class CountFlagEvent {

    /**
     * Does not implement BaseEvent, so EventSubscriber methods cannot receive it.
     */
    public int count;

    public boolean flag;
}
