/*
 * Carries two School lists, each created as an empty ArrayList, so they start non-null even when
 * the sender fills neither.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.School;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：显示学校
 */
public class ShowSchoolEvent implements IEvent {
    public List<School> hotSchools = new ArrayList<>();//热门学校
    public List<School> schoolList = new ArrayList<>();//所有学校
}
