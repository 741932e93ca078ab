/*
 * An event carrying a FacebookShareBean and an Activity, both public and null until set.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

import com.braredex.norbeza.model.FacebookShareBean;

/**
 * 分享功能
 */

public class FacebookShareEvent implements IEvent {

    public FacebookShareBean facebookShareBean;
    public Activity activity;
}
