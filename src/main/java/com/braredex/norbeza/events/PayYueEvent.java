/*
 * A pay request that inherits the PayActionEvent fields; payType starts as balance.
 */
package com.braredex.norbeza.events;

public class PayYueEvent extends PayActionEvent implements IEvent {
    public String payType = "balance";
}
