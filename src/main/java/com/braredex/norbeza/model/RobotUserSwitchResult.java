/*
 * Response type that extends BaseData with a data record carrying one switchType string.
 */
package com.braredex.norbeza.model;

public class RobotUserSwitchResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String switchType;
    }
}
