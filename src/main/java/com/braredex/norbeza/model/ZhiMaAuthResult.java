/*
 * Extends BaseData with a data object holding one string, redirectUrl.
 */
package com.braredex.norbeza.model;

public class ZhiMaAuthResult extends BaseData {
    public DataResult data;

    public static class DataResult {
        public String redirectUrl;
    }
}
