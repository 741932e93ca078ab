/*
 * Carries a single hint string under data, alongside what BaseData declares.
 */
package com.braredex.norbeza.model;

public class CheckPublishHouseNumResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public String hint;

    }
}
