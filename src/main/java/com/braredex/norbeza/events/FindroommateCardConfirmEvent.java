/*
 * An event carrying five public string fields, all null until the sender assigns them.
 */
package com.braredex.norbeza.events;

public class FindroommateCardConfirmEvent implements IEvent {
    public String name;
    public String houseId;
    public String typeid;
    public String profileimgurl;
    public String custId;
}
