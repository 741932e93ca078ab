/*
 * Carries a filter selection: an id and index defaulting to 0, an empty name, a position, and a
 * map from integers to HouseListFilterBean lists that starts empty.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.HouseListFilterBean;

import java.util.HashMap;
import java.util.List;

public class UpdateExpandParamsEvent implements IEvent {
    public int config_id = 0;//区域id
    public int index = 0;//选择第几个
    public String name = "";//选择区域的名字
    public HashMap<Integer, List<HouseListFilterBean>> map = new HashMap<>(10);
    public int position;//标记放在第几个位置
}
