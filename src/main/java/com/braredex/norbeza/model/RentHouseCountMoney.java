/*
 * Price breakdown held as doubles. data is created up front, so a fresh instance reads 0.0 rather
 * than throwing on null.
 */
package com.braredex.norbeza.model;

public class RentHouseCountMoney extends BaseData {
    public DataEntity data = new DataEntity();
    public static class DataEntity {

        public double servicePrice;
        public double amount;
        public double guarder_amount;
        public double totalAmount;
        public double couponPrice;

    }
}
