/*
 * Plain holder of one currency: numeric id, code, display name and symbol.
 */
package com.braredex.norbeza.model.bean;

public class CurrencyBean {
    public int currency_id;
    public String code;
    public String name;
    public String symbol;
}
