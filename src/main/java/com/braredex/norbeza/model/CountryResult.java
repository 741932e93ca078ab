package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class CountryResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity implements Serializable {

        public String id;
        public String chinesecountry;
        public String englishcountry;
    }
}
