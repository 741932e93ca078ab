/*
 * Carries a WEEX share item and a title string as one event.
 */
package app.event;

import com.braredex.norbeza.umshare.WeexShareItem;

/**
 * 分享项事件
 * <p>
 * 主要携带了一个分享实体{@link ShareItemEvent#item}和标题{@link ShareItemEvent#title}.
 */
public class ShareItemEvent implements BaseEvent {

    public WeexShareItem item;

    public String title;
}
