/*
 * Holds a response whose data carries one orderId, and data starts null, so check it before use.
 */
package com.braredex.norbeza.model.orderList;

import com.braredex.norbeza.model.BaseData;

public class JieSongJiOrderResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String orderId;
    }
}
