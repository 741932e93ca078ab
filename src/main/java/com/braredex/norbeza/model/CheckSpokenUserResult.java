/*
 * Carries a response whose data holds an int status and a hint string, next to the BaseData
 * fields.
 */
package com.braredex.norbeza.model;

public class CheckSpokenUserResult  extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public String hint;
        public int status;
    }
}
