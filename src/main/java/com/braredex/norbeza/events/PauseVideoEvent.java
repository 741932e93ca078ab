/*
 * A data-free event that names no particular video or player.
 */
package com.braredex.norbeza.events;

public class PauseVideoEvent implements IEvent {
    public PauseVideoEvent() {
    }
}
