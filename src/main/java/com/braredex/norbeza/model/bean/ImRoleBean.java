package com.braredex.norbeza.model.bean;

/**
 * Standalone response shape with error_code, message and a data object holding one int role.
 */
public class ImRoleBean {
    public int error_code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int role;
    }
}
