/*
 * Carries three string fields as plain public data with no behavior.
 */
package com.braredex.norbeza.model.bean;

public class WebJumpWxProgramBean {
    public String env_version;
    public String path;
    public String userName;
}
