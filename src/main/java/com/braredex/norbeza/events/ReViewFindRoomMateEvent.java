/*
 * An event carrying a single int position, which stays zero until the sender sets it.
 */
package com.braredex.norbeza.events;

public class ReViewFindRoomMateEvent implements IEvent {

        public int position;


}
