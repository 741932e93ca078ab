/*
 * An event carrying one boolean, which its only constructor always sets.
 */
package com.braredex.norbeza.events;

public class QianDaoEvent implements IEvent {
    public boolean isShow=false;

    public QianDaoEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
