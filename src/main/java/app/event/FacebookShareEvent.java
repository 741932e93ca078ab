/*
 * Bundles a share bean with an Activity reference so a subscriber receives both in one posted
 * object.
 */
package app.event;

import android.app.Activity;

import com.braredex.norbeza.model.FacebookShareBean;

/**
 * Facebook分享事件
 * <p>
 * 主要携带了分享实体{@link FacebookShareEvent#shareBean}和Activity {@link FacebookShareEvent#activity}引用
 */
public class FacebookShareEvent implements BaseEvent {

    public FacebookShareBean shareBean;

    public Activity activity;
}
