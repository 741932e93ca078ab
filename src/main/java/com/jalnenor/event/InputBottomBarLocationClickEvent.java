/*
 * Location-click subtype of LCIMInputBottomBarEvent; its constructor hands the tag and extra data
 * straight to the parent.
 */
package com.jalnenor.event;

import cn.leancloud.chatkit.event.LCIMInputBottomBarEvent;

public class InputBottomBarLocationClickEvent extends LCIMInputBottomBarEvent {
    public InputBottomBarLocationClickEvent(int tag, Object extraData) {
        super(tag, extraData);
    }
}
