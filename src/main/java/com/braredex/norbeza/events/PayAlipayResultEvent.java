/*
 * An event reporting an Alipay outcome, with buy and pay types, an untyped Object result and the
 * Activity it concerns.
 */
package com.braredex.norbeza.events;

import android.app.Activity;

public class PayAlipayResultEvent implements IEvent {
    public int what;// 1代表成功；-1代表失败
    public String buyType;
    public String payType;
    public Object obj;
    public Activity mActivity;
}
