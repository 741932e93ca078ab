/*
 * Carries one TopicBean in mBean, null until the sender assigns it.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.TopicBean;

public class TalkThemeEvent implements IEvent {
    public TopicBean mBean;
}
