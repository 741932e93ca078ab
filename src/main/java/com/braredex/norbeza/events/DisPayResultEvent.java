/*
 * An event reporting a payment outcome as one of three int codes, together with a message to show.
 */
package com.braredex.norbeza.events;

/**
 * 显示支付结果的事件
 */

public class DisPayResultEvent implements IEvent {

    public static final int SUCCESS = 0;//付款成功
    public static final int FAILD = 1;//付款失败提示信息
    public static final int CANCEL = 2;//付款确认取消
    public String message;
    /**
     * Holds SUCCESS, FAILD or CANCEL; the no-argument constructor leaves it at 0, which equals
     * SUCCESS.
     */
    public int payResult;

    public DisPayResultEvent() {
    }

    public DisPayResultEvent(int payResult, String message) {
        this.message = message;
        this.payResult = payResult;
    }
}
