/*
 * Carries one int dy, set through its only constructor.
 */
package com.braredex.norbeza.events;

public class UpdateFilterLayoutEvent implements IEvent {
    public int dy;

    public UpdateFilterLayoutEvent(int dy) {
        this.dy = dy;
    }
}
