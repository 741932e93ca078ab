/*
 * An event carrying two int positions, both zero until the sender assigns them.
 */
package com.braredex.norbeza.events;

public class ChangePhotoPositionEvent implements IEvent {
    public int position1;
    public int position2;
}
