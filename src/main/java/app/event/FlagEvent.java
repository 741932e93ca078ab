package app.event;

/**
 * Flag事件
 * <p>
 * 主要携带了一个{@link FlagEvent#enabled}变量.
 */
public class FlagEvent implements BaseEvent {

    /**
     * On/off state for subscribers; false unless the publisher sets it.
     */
    public boolean enabled;
}
