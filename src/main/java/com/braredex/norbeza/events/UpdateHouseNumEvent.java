/*
 * Carries a typeId and a houseNumber, both as strings, and its only constructor sets them
 * together.
 */
package com.braredex.norbeza.events;

/**
 * Description: 刷新列表个数
 */

public class UpdateHouseNumEvent implements IEvent {
    public  String typeId;
    public  String houseNumber;

    public UpdateHouseNumEvent(String typeId, String houseNumber) {
        this.typeId = typeId;
        this.houseNumber = houseNumber;
    }
}
