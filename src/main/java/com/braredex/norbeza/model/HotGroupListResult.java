/*
 * Holds one list of GroupEntity under data, on top of what BaseData provides; it has no logic.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GroupEntity;

import java.util.List;

public class HotGroupListResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public List<GroupEntity> hotGroupList;
    }

}
