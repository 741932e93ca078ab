/*
 * IEvent holding one integer code that stays -1 until a sender assigns it.
 */
package com.braredex.norbeza.events;

public class ZhiFuResultEvent implements IEvent {
	public int code = -1;

}
