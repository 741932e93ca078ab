/*
 * Maps a response whose data holds an int total, coinNumberAll, and a list of entries whose
 * numeric values are kept as strings.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class GoldBean extends BaseData {

    /**
     * data : {"coinNumberAll":4,"data":[{"id":"40","cust_id":"4","type":"7","number":"2","order_id":"newuser12345","trans_type":"final","create_time":"2015-10-10 16:08:22","update_time":"2015-10-10 16:08:22","hid":"0","trans_type_name":"初始注册金币","balance":"0"},{"id":"39","cust_id":"4","type":"7","number":"2","order_id":"newuser1212","trans_type":"final","create_time":"2015-10-10 11:06:58","update_time":"2015-10-10 11:06:58","hid":"0","trans_type_name":"初始注册金币","balance":"0"}]}
     */

    public DataAllEntity data;

    public static class DataAllEntity {
        /**
         * In the sample above this is 4 beside two entries of number 2; nothing here computes or
         * checks that total.
         */
        public int coinNumberAll;
        /**
         * id : 40
         * cust_id : 4
         * type : 7
         * number : 2
         * order_id : newuser12345
         * trans_type : final
         * create_time : 2015-10-10 16:08:22
         * update_time : 2015-10-10 16:08:22
         * hid : 0
         * trans_type_name : 初始注册金币
         * balance : 0
         */

        public List<DataEntity> data;

        /**
         * All fields are strings even where the sample shows numbers or times, so number, balance
         * and create_time must be parsed before any arithmetic or date handling.
         */
        public static class DataEntity {
            public String id;
            public String cust_id;
            public String type;
            public String number;
            public String order_id;
            public String trans_type;
            public String create_time;
            public String update_time;
            public String hid;
            public String trans_type_name;
            public String balance;
        }
    }
}
