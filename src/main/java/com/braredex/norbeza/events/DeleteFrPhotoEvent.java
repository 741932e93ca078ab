/*
 * A data-free event whose no-argument constructor is its only member.
 */
package com.braredex.norbeza.events;

public class DeleteFrPhotoEvent implements IEvent {
    public DeleteFrPhotoEvent() {
    }
}
