/*
 * Carries an int maxGoldCoin and a coinNumberAll string in data, beside the BaseData fields.
 */
package com.braredex.norbeza.model;

public class GetTotalUseGold extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public int maxGoldCoin;
        public String coinNumberAll;
    }
}
