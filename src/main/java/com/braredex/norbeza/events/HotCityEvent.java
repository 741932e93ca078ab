/*
 * IEvent carrying one City in the public field mHotCity, null until assigned.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.City;

public class HotCityEvent implements IEvent {
	public City mHotCity;
}
