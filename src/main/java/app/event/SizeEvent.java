package app.event;

/**
 * 尺寸事件
 * <p>
 * 主要携带了一组{@link SizeEvent#width}和{@link SizeEvent#height}值.
 */
public class SizeEvent implements BaseEvent {

    /**
     * Width and height are both 0 until assigned.
     */
    public int width;

    public int height;
}
