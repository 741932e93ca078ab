/*
 * An event carrying one boolean, which its only constructor always sets.
 */
package com.braredex.norbeza.events;

public class NewSystemMessageEvent implements IEvent {
    public boolean isShow=false;

    public NewSystemMessageEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
