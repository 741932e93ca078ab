/*
 * Pairs a resource id with text content, and both values must be passed to the constructor.
 */
package com.braredex.norbeza.model.bean;

public class TestOverseaLoanBean {
    public String content;
    public int resourceId;

    public TestOverseaLoanBean(int resourceId, String content) {
        this.resourceId = resourceId;
        this.content = content;
    }
}
