/*
 * Carries a Weex JSCallback for the receiver to invoke; null unless the sender sets it.
 */
package com.braredex.norbeza.events;

import com.taobao.weex.bridge.JSCallback;

public class ShowMeiqiaDotEvent implements IEvent {
    public JSCallback callback;
}
