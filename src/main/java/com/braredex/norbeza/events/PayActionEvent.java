package com.braredex.norbeza.events;

import android.app.Activity;

import com.braredex.norbeza.model.WodeYueResult;

/**
 * Base for the payment events. It does not implement IEvent itself; its subclasses do.
 */
public class PayActionEvent {
    public Activity mActivity;
    public WodeYueResult wodeYueResult;
    public String payId;
    public String orderType;
    /** The same order, balance and kind as the older pay screens fill them in. */
    public String orderId;
    public String buyType;
    public WodeYueResult mWodeYueResult;
}
