/*
 * Carries its own int code and message instead of BaseData. balance, coinNumberAll and couponCount
 * are strings.
 */
package com.braredex.norbeza.model;

/**
 * 我的钱包基本信息
 */
public class MyWalletInfoResult {

    public DataEntity data;
    public int code;
    public String message;

    public static class DataEntity {

        public String balance;
        public String coinNumberAll;
        public String couponCount;
    }
}
