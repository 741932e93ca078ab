package com.braredex.norbeza.model.bean;

public class ZhiMaAuthBean {

    public String name;
    public String cardNum;

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
