/*
 * An event carrying a ShareItemResult and an Activity, both null until the sender assigns them.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

import com.braredex.norbeza.umshare.ShareItemResult;

/**
 * 生成海报
 */

public class CreatePosterEvent implements IEvent {

    public ShareItemResult shareItemResult;
    public Activity activity;
}
