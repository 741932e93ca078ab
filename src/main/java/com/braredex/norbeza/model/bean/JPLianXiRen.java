package com.braredex.norbeza.model.bean;

public class JPLianXiRen {

    public String name;
    public String phone;
    public String email;
    public String phoneQuhao;
}
