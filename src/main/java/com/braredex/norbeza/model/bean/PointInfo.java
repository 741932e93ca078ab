package com.braredex.norbeza.model.bean;

import java.io.Serializable;

public class PointInfo implements Serializable {

    public double lat;
    public double lng;
    public String title;
    public String content;
}
