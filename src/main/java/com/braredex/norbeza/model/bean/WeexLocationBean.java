/*
 * Pairs a path string with an alertSetting flag, which default to null and false.
 */
package com.braredex.norbeza.model.bean;

public class WeexLocationBean {
    public String path;
    public boolean alertSetting;
}
