/*
 * Wraps one text string; the static post helper builds a new instance and sends it on the default
 * EventBus.
 */
package app.event;

import de.greenrobot.event.EventBus;

/**
 * 文本事件
 * <p>
 * 主要携带了一组{@link TextEvent#text}.
 */
public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public static void post(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }
}
