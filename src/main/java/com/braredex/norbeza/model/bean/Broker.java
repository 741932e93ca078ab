/*
 * Plain holder of a broker profile whose fields are all Strings. Each field starts as the empty
 * string, so one that is never assigned reads as "" rather than null. Numeric-looking values such
 * as star, saledhousenum and registertime are strings too and need parsing before arithmetic.
 */
package com.braredex.norbeza.model.bean;

public class Broker {
    public String id = "";
    public String type = "";
    public String profileimgurl = "";
    public String name = "";   //姓名
    public String overseacontact = "";
    public String domesticcontact = "";
    public String occupation = "";  //工作
    public String expertise = "";   //擅长
    public String graduateschool = "";   //毕业院校
    public String email = "";
    public String city = "";
    public String qq = "";
    public String wechat = "";  //微信
    public String language = "";    //语言
    public String facebook = "";
    public String website = "";  //个人网站
    public String twitter = "";
    public String qid = "";
    public String star = "";
    public String verified = "";
    public String description = "";  //描述
    public String area = "";
    public String saledhousenum = "";
    public String registertime = "";
    public String createtime = "";
    public String info = "";
    public String deptid = "";

}
