/*
 * Gson model listing entries that each have an id plus Chinese and English country names.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CountryResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String id;
        public String chinesecountry;
        public String englishcountry;
    }
}
