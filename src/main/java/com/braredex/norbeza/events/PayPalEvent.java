package com.braredex.norbeza.events;

public class PayPalEvent extends PayActionEvent implements IEvent {
    /**
     * Fixed at construction, so receivers can read it without checking the class.
     */
    public String payType = "paypal";
    /** PayPal account row chosen: its id and exchange ratio. */
    public String rid;
    public String ratio;
}
