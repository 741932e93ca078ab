/*
 * Wraps one DataEntity of two public ints; isSign stays an int, not a boolean.
 */
package com.braredex.norbeza.model;

/**
 * 未读消息和今日签到信息 数据 结果
 */

public class UnReadDynamicResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        /**
         * 未读消息数量
         */
        public int unReadMessage;
        public int isSign; // 今日是否签到
    }
}
