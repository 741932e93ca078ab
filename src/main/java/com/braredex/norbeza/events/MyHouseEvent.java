/*
 * An event carrying one HouseInfo reference, which stays null until the sender sets it.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.HouseInfo;

public class MyHouseEvent implements IEvent {
    public HouseInfo houseInfo;
}
