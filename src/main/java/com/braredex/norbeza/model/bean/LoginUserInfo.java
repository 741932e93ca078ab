package com.braredex.norbeza.model.bean;

import java.io.Serializable;

public class LoginUserInfo implements Serializable {

    public String access_token;
    public String nickname;
    public String openid;
    public String url;
    public String provider;
}
