/*
 * Marker event with no fields; a static helper posts a new instance to the default EventBus on
 * each call.
 */
package com.evnora.event;

import androidx.annotation.Keep;

import app.event.BaseEvent;

import de.greenrobot.event.EventBus;

@Keep
public class EditUploadSuccessEvent implements BaseEvent {

    public static void sendEditUploadSuccessEvent(){
        EventBus.getDefault().post(new EditUploadSuccessEvent());
    }
}
