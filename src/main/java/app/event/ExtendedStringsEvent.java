/*
 * Holds three strings that are set together, plus an optional fourth. Both constructors take
 * parameters in the order second, first, third, so positional arguments land in fields by name,
 * not by position. The three-argument form leaves fourth null.
 */
package app.event;

/**
 * 带扩展字段文本的事件
 * <p>
 * 主要携带了一组{@link ExtendedStringsEvent#second},{@link ExtendedStringsEvent#first},
 * {@link ExtendedStringsEvent#third}变量以及一个可选项{@link ExtendedStringsEvent#fourth}.
 */
public class ExtendedStringsEvent implements BaseEvent {

    public String second;

    public String first;

    public String third;

    public String fourth;

    public ExtendedStringsEvent(String second, String first, String third) {
        this.second = second;
        this.first = first;
        this.third = third;
    }

    public ExtendedStringsEvent(String second, String first, String third, String fourth) {
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }
}
