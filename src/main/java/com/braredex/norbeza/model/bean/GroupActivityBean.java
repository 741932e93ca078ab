package com.braredex.norbeza.model.bean;

/**
 * Holds integer ids for a record, theme, goods, combo, category and merchant, plus a redirect
 * flag, a redirect method and two URL strings.
 */
public class GroupActivityBean {
    public int record_id;
    public int theme_id;
    public int is_redirect;
    public int redirect_method;
    public String redirect_url;
    public String url;
    public int goods_type;
    public int id;
    public int combo_id;
    public int goods_category_id;
    public int goods_id;
    public int merchant_id;
}
