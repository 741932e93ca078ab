/*
 * Gson model whose data is one object of string fields; missing keys stay null, and the answer
 * must hold an object, not a list, under data.
 */
package com.braredex.norbeza.model;

public class FanXianJinResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String status;
        public String updatetime;
        public String username;
        public String contact;
        public String wxuser;
        public String coupontype;
        public String receiptimgurl;
        public String contractimgurl;
        public String applyid;
        public String classimgurl;
        public String discount;
    }
}
