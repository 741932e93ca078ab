package com.braredex.norbeza.events;

public class PayPalEvent extends PayActionEvent implements IEvent {
    /**
     * Fixed at construction, so receivers can read it without checking the class.
     */
    public String payType = "paypal";
}
