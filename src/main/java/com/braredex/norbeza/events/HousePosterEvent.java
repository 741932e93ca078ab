/*
 * An event carrying a HousePosterBean and an Activity as public fields, both null until set.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

import com.braredex.norbeza.model.HousePosterBean;

/**
 * 生成海报
 */

public class HousePosterEvent implements IEvent {

    public HousePosterBean housePosterBean;
    public Activity activity;
}
