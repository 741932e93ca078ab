package com.braredex.norbeza.map.bean;

public class MapTypeBean {
    /**
     * Both codes are held as text, so they are compared as strings, not ints.
     */
    public String type; // 1：基础地图 2：卫星地图
}
