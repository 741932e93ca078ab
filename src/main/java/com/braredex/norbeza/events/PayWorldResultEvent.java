/*
 * A result event that extends PayActionEvent; its buyType and mActivity fields hide the parent's
 * fields of the same names.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

//全球付
public class PayWorldResultEvent extends PayActionEvent implements IEvent {

    public String buyType;
    public Activity mActivity;
    public String payType;
    public String state;  //4000    3000

}
