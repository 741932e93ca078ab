/*
 * An event reporting a PayPal outcome as a state string, together with buy and pay types.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

public class PayPalResultEvent implements IEvent {

    public String buyType;
    public Activity mActivity;
    public String payType;
    public String state;  //ok    cancel

}
