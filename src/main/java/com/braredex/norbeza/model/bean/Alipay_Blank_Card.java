/*
 * Plain holder of four string fields, each starting as an empty string.
 */
package com.braredex.norbeza.model.bean;

public class Alipay_Blank_Card {
    public String card_id = "";
    public String zhanghao = "";
    public String username = "";
    public String type = "";
}
