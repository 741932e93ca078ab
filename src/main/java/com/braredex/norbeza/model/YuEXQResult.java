/*
 * Reply wrapper listing records, each with type, updateTime and amount as strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class YuEXQResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String type;
        public String updateTime;
        public String amount;
    }
}
