package com.braredex.norbeza.model.bean;

/**
 * All three fields start null until set.
 */
public class TopMsgInfoBean {
    public String mid;//消息id
    public String name;//消息标题
    public String text;//消息内容
}
