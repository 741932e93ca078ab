/*
 * An event carrying two int indexes, position and fragPosition, both zero by default.
 */
package com.braredex.norbeza.events;

public class NewHousePicPositionEvent implements IEvent {
    public int position;
    public int fragPosition;
}
