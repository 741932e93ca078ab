package com.braredex.norbeza.model.bean;

public class JiPiaoSegmentsEntity {

    public String depTime;
    public String arrTime;
    public String depAirportZh;
    public String terminal;
    public String arrAirportZh;
    public String arrCityZh;
    public String stayTime;
    public String carrierZh;
}
