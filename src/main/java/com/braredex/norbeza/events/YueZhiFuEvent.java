/*
 * IEvent with type and password strings that both start as empty strings, not null.
 */
package com.braredex.norbeza.events;

public class YueZhiFuEvent implements IEvent {
	public String type = "";
	public String password = "";
}
