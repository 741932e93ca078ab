/*
 * An event carrying an InvitePosterBean and an Activity reference as public fields that the sender
 * fills in.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

import com.braredex.norbeza.model.bean.InvitePosterBean;

/**
 * 生成海报
 */

public class CreateInvitePosterEvent implements IEvent {

    public InvitePosterBean invitePosterBean;
    public Activity activity;
}
