/*
 * IEvent holding a list of strings that starts empty rather than null.
 */
package com.braredex.norbeza.events;

import java.util.ArrayList;

public class PopBuyEvent implements IEvent {
	public ArrayList<String> options1Items = new ArrayList<>();
}
