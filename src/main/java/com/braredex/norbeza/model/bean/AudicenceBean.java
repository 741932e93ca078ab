/*
 * Mutable record for one displayed entry: customer id, nickname, picture, text content, a heart
 * count, a UI type code, a gift URL and an optional prebuilt SpannableString.
 */
package com.braredex.norbeza.model.bean;

import android.text.SpannableString;

public class AudicenceBean {
    public String cust_id;
    public String nickname;
    public String picture;

    public String content;
    public int heartNum;
    /**
     * uiType stays 0 unless it is assigned.
     */
    public int uiType=0;
    public String giftUrl;
    public SpannableString spannableString;

    @Override
    public String toString() {
        // giftUrl is left out of this output; spannableString prints through its own toString.
        return "AudicenceBean{" +
                "cust_id='" + cust_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", picture='" + picture + '\'' +
                ", content='" + content + '\'' +
                ", heartNum=" + heartNum +
                ", uiType=" + uiType +
                ", spannableString=" + spannableString +
                '}';
    }
}
