/*
 * IEvent carrying one HotSchool in the public field mSchool, null until assigned.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.HotSchool;

public class LiuXueSchoolEvent implements IEvent {
	public HotSchool mSchool;
}
