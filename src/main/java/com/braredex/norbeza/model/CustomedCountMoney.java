/*
 * Holds a list of money lines, each with a text label, an int type, amount and coupon price, and
 * service and total amounts kept as strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CustomedCountMoney extends BaseData{

    public List<DataEntity> data;


    public static class DataEntity {
        public String text;
        public int type;
        public int amount;
        public String servicePrice;
        public int couponPrice;
        public String totalAmount;
    }
}
