/*
 * Carries one int position, which stays 0 unless the sender sets it.
 */
package com.braredex.norbeza.events;

public class ScanDeletePhotoEvent implements IEvent {
    public int position;
}
