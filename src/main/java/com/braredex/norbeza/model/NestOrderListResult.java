/*
 * Unlike the other BaseData results here, data is a List of DataEntity rather than a single
 * object. Each entry holds order, payment and nest ids, sign, thumburl and amount as strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class NestOrderListResult extends BaseData {


    public List<DataEntity> data;

    public static class DataEntity {

        public String nest_title;
        public String status;
        public String orderid;
        public String payid;
        public String sign;
        public String thumburl;
        public String nest_id;
        public String amount;

    }
}
