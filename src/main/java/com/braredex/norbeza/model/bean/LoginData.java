package com.braredex.norbeza.model.bean;

/**
 * Holds the fields of a login result: tokens, customer and IM ids, contact details, an invite
 * code, flags and a type code.
 */
public class LoginData {
    public String access_token;
    public String avatar;
    public String cust_id;
    public String email;
    public String mobile;
    public String name;
    public boolean is_register;
    public String norbeza_token;
    public String redirectClient;
    public boolean jump;
    public String customerServiceId;
    public String im_cust_id;
    public String invite_code;
    public int type; //1：后台登录测试账号，2：翻译测试账号，-1：正常
    /**
     * is_publish_roommate is an int, not a boolean.
     */
    public int is_publish_roommate;
}
