/*
 * Pairs a permission type string with its status flag, which defaults to false.
 */
package com.braredex.norbeza.model.bean;

public class PermissionBean {
    public String type;
    public boolean status;
}
