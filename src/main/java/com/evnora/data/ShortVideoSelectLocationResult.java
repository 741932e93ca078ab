package com.evnora.data;

import com.braredex.norbeza.model.NewBaseData;

import java.io.Serializable;
import java.util.List;

public class ShortVideoSelectLocationResult extends NewBaseData {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String name;
        public String address;
        public String latlng;
        public boolean isSelect;
        public String cityname;
    }
}
