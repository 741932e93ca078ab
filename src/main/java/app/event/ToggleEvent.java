package app.event;

/**
 * 切换事件
 * <p>
 * 主要携带了一个{@link ToggleEvent#checked}标记.
 */
public class ToggleEvent implements BaseEvent {

    /**
     * Checked state; false unless assigned after construction.
     */
    public boolean checked;
}
