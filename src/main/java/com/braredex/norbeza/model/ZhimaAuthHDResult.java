/*
 * Holds a single isAuth value as a String, so callers compare text rather than a boolean.
 */
package com.braredex.norbeza.model;

public class ZhimaAuthHDResult {
    public String isAuth;
}
