package com.braredex.norbeza.model.bean;

import java.io.Serializable;

public class DJQ_kcbm_item implements Serializable {

    public String institutename;
    public String expiredate;
    public String contact;
    public String discount;
    public String couponid;
    public String imgurl;
    public String title;
    public String price;
    public String applynum;
    public String commentcount;
    public String rank;
    public double star;
    public Comment comment;
}
