/*
 * Describes an item sent into a service chat: its title, type, sku, and whether it is a sale item,
 * which is false by default.
 */
package com.braredex.norbeza.model.bean;

public class PushToServiceChatBean {
    public String title;
    public String type;
    public String sku;//商品的sku
    public boolean isSale = false;

}
