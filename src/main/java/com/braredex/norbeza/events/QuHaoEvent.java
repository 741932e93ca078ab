package com.braredex.norbeza.events;

import com.braredex.norbeza.model.QuHaoData;

public class QuHaoEvent implements IEvent {
    /**
     * 0 is both a valid code and the int default, so an unset type reads as 0.
     */
    public int type;  //0代表 恋家地图    1 代表 WanFragment  2 代表 DiscoverFragment
    public QuHaoData.ListEntity listEntity;
}
