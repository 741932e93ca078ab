/*
 * Holds the display data for a shareable listing poster and carries it between Android components
 * as a Parcelable. writeToParcel fills a Parcel, and CREATOR rebuilds the bean from it through the
 * protected constructor. Both sides must walk the fields in the same order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.HouseLable;

import java.util.List;

public class HousePosterBean implements Parcelable {

    public String currentLanguage; //当前语言
    public String qrcodeurl; //二维码地址
    public String thumburl; //首图地址
    public String priceDesc; // 租金描述
    public String price; // 房租
    public String sign; // 货币符号
    public String leaseUnit; // 租金周期
    public String cashbackTitle; // 返现信息
    public String title; // 标题
    public String location; // 位置
    public String shareWhere; //分享 链接地址

    public List<String> recommend_reason; //推荐理由
    public List<HouseLable> housetag;  //房屋标签

    public HousePosterBean() {
    }

    /**
     * Reads eleven strings, then the string list, then the typed list, in exactly the order
     * writeToParcel writes them. Swapping two reads would put one string into the other's field
     * without any error, for example the currency sign into price.
     */
    protected HousePosterBean(Parcel in) {
        currentLanguage = in.readString();
        qrcodeurl = in.readString();
        thumburl = in.readString();
        priceDesc = in.readString();
        price = in.readString();
        sign = in.readString();
        leaseUnit = in.readString();
        cashbackTitle = in.readString();
        title = in.readString();
        location = in.readString();
        shareWhere = in.readString();
        // A list that was written as null comes back as null here, not as an empty list.
        recommend_reason = in.createStringArrayList();
        // Each tag is rebuilt through HouseLable.CREATOR, so HouseLable must stay Parcelable for
        // this bean to unparcel.
        housetag = in.createTypedArrayList(HouseLable.CREATOR);
    }

    public static final Creator<HousePosterBean> CREATOR = new Creator<HousePosterBean>() {
        @Override
        public HousePosterBean createFromParcel(Parcel in) {
            return new HousePosterBean(in);
        }

        @Override
        public HousePosterBean[] newArray(int size) {
            return new HousePosterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentLanguage);
        dest.writeString(qrcodeurl);
        dest.writeString(thumburl);
        dest.writeString(priceDesc);
        dest.writeString(price);
        dest.writeString(sign);
        dest.writeString(leaseUnit);
        dest.writeString(cashbackTitle);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(shareWhere);
        dest.writeStringList(recommend_reason);
        dest.writeTypedList(housetag);
    }
}
