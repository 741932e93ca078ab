/*
 * Reply wrapper whose data has maxWithdraw as a double, balance as a string and an int
 * hasPayPassword.
 */
package com.braredex.norbeza.model;

public class WodeYueResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public double maxWithdraw;
        public String balance;
        public int hasPayPassword;
    }
}
