/*
 * IEvent that carries one DJQ_kcbm_item in a public, initially null field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.DJQ_kcbm_item;

public class CourseLiJiLinQuEvent implements IEvent {
	public DJQ_kcbm_item item;
}
