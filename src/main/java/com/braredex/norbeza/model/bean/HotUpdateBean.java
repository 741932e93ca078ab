package com.braredex.norbeza.model.bean;

/**
 * Wraps a single JSON string field and does no parsing of its own.
 */
public class HotUpdateBean {
    public String json;
}
