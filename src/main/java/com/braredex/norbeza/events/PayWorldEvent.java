/*
 * A pay request with payType worldpay; its payId, orderType and mActivity fields hide the
 * inherited fields of the same names.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

//全球付
public class PayWorldEvent extends PayActionEvent implements IEvent {
    public String payType = "worldpay";
    public String payId;
    public String orderType;
    public Activity mActivity;
}
