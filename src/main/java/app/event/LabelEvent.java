package app.event;

/**
 * 标签事件
 * <p>
 * 主要携带了一组{@link LabelEvent#text}.
 */
public class LabelEvent implements BaseEvent {

    /**
     * Label text; null unless assigned after construction.
     */
    public String text;
}
