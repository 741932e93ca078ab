/*
 * Event carrying an upload bean, a page name and a topic-upload flag that starts false.
 */
package com.evnora.event;

import androidx.annotation.Keep;

import com.evnora.data.UploadBean;

import app.event.BaseEvent;

@Keep
public class UploadBeginEvent implements BaseEvent {
    public boolean topicUpload = false;
    public String pageName;
    public UploadBean bean;

}
