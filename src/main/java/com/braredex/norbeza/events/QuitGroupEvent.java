/*
 * An event carrying one conversation id string; this class does not implement IEvent.
 */
package com.braredex.norbeza.events;

//退出群事件
public class QuitGroupEvent {
    public String conv_id;

    public QuitGroupEvent(String conv_id) {
        this.conv_id = conv_id;
    }
}
