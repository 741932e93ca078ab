package com.braredex.norbeza.model.bean;

import java.io.Serializable;

public class Comment implements Serializable {

    public String username;
    public String inserttime;
    public String star;
    public String comments;
    public String profileimgurl;
}
