/*
 * Gson model whose data list holds one provider string per entry.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class BangDingResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String provider;
    }
}
