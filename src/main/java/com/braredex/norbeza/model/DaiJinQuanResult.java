/*
 * Gson model whose data is one object carrying an applyid.
 */
package com.braredex.norbeza.model;

public class DaiJinQuanResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String applyid;
    }
}
