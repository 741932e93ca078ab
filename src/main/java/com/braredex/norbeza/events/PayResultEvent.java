/*
 * An event reporting a payment outcome as string codes, built through either of its two
 * constructors.
 */
package com.braredex.norbeza.events;

public class PayResultEvent implements IEvent {
    public String buyType;//房源费、租约费、优先费、完美恋租
    public String payType;//alipay、paypal、unionpay、余额支付、wechat
    /**
     * The initial value of 1 is always replaced, because both constructors assign code.
     */
    public String code = "1";// -1 取消支付  1   支付成功  0失败
    public String message;

    public PayResultEvent(String buyType, String code, String payType) {
        this.buyType = buyType;
        this.code = code;
        this.payType = payType;
    }

    /**
     * Works like the three-argument constructor but also sets message; the shorter constructor
     * leaves message null.
     */
    public PayResultEvent(String buyType, String code, String payType, String message) {
        this.buyType = buyType;
        this.payType = payType;
        this.code = code;
        this.message = message;
    }

}
