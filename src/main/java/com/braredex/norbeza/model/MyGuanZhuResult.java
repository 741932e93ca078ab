package com.braredex.norbeza.model;

/**
 * 类描述：获取MyGuanzhu数据模型类
 *         get the Class that store MyGuanzhu
 */

public class MyGuanZhuResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        /**
         * status is the only value returned, wrapped in data.
         */
        public int status;
    }
}
