/*
 * Groups GuangGao items into three lists named topbanner, screen and index inside data, beside the
 * BaseData fields.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class IndexGuangGaoResult extends BaseData{

    public DataBean data;

    public static class DataBean {
        public List<GuangGao> topbanner;
        public List<GuangGao> screen;
        public List<GuangGao> index;
    }
}
