/*
 * Holds one order's detail record with every field a string: status, create and update times,
 * custId, orderId, and fhr-prefixed fields such as fhrFhrAddress, fhrDh, fhrCity and fhrEamil. A
 * returnurl sits beside the BaseData fields.
 */
package com.braredex.norbeza.model;

public class DragonSeaBAggageOrderDetailResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String fhrFhrAddress;
        public String status;
        public String updateTime;
        public String fhrYjqjsj;
        public String fhrJdgj;
        public String custId;
        public String fhrDh;
        public String orderId;
        public String createTime;
        public String fhrSheng;
        public String fhrYjzl;
        public String fhrWplx;
        public String gangkou;
        public String fhrHwxxPm;
        public String fhrCity;
        public String fhrXm;
        public String ddlx;
        public String dingdan;
        public String fhrEamil;
    }
}
