/*
 * IEvent holding a single state string that its only constructor requires up front.
 */
package com.braredex.norbeza.events;

public class JpPayEvent implements IEvent {
	public String state;

	public JpPayEvent(String state) {
		this.state = state;
	}
}
