/*
 * Wraps a single result string in data, with returnurl beside it.
 */
package com.braredex.norbeza.model;

/**
 * 机票余额支付
 */
public class JiPiaoYueZhiFuResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String result;
    }
}
