/*
 * Maps a response with a redirect string and a data block holding two string totals and a list of
 * entries, each entry's amount parsed as an int.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class EndorsementResult extends BaseData {

    public String redirect;

    public DataEntity data;

    public static class DataEntity {
        public String allAmount;
        public String inviterNum;

        public List<ListEntity> list;

        public static class ListEntity {
            public String ordertype;
            public String deal_status;
            public int amount;
            public String username;
        }
    }
}
