package app.event;

/**
 * 默认Flags事件
 * <p>
 * 默认携带了可见标记{@link DefaultFlagsEvent#visible}以及强制标记{@link DefaultFlagsEvent#forced}.
 */
public class DefaultFlagsEvent implements BaseEvent {

    /**
     * Defaults to not forced and visible unless the publisher changes them.
     */
    public boolean forced = false;

    public boolean visible = true;
}
