/*
 * Poster content: images, title and description, QR code data, recommend reasons, price, house
 * tags of type HouseLable, lease unit, location and a list of BedSize entries. BedSize is a
 * non-static inner class holding size, name, meter, foot and color strings.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.HouseLable;

import java.util.List;

public class PosterBean {
    public String img_url;
    public String thumburl;
    public String sign;
    public String title;
    public String desc;
    public String qrcode;
    public String qrcodeurl;
    public String qrcodeIntro;
    public List<String> recommend_reason;
    public String price;
    public String priceDesc;
    public List<HouseLable> housetag;
    public String leaseUnit;
    public String location;
    public String shareWhere;
    public String type;
    public List<BedSize> list;
    public String currentLanguage;

    public String amount;//返现
    public String cashbackTitle;
    public String userTitle;
    public String headimg;
    public class BedSize {
        public String size;
        public String name;
        public String meter;
        public String color;
        public String foot;
    }
}
