/*
 * Parcelable set of eight strings for building a poster: amount, head image, QR code and its
 * intro, sign, type, user title and poster mode. writeToParcel and the protected constructor share
 * one fixed field order, and CREATOR uses that constructor to unparcel instances.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生成海报需要使用的数据
 *
 */
public class InvitePosterBean implements Parcelable {
    public String amount;
    public String headimg;
    public String qrcode;
    public String qrcodeIntro;
    public String sign;
    public String type;
    public String userTitle;
    public String shareWhere; // 判断当前使用的海报模式

    /**
     * Declared explicitly because the Parcel constructor removes the implicit default one.
     */
    public InvitePosterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount is written first and shareWhere last, and the constructor below must read them in
        // that same sequence.
        dest.writeString(this.amount);
        dest.writeString(this.headimg);
        dest.writeString(this.qrcode);
        dest.writeString(this.qrcodeIntro);
        dest.writeString(this.sign);
        dest.writeString(this.type);
        dest.writeString(this.userTitle);
        dest.writeString(this.shareWhere);
    }

    protected InvitePosterBean(Parcel in) {
        this.amount = in.readString();
        this.headimg = in.readString();
        this.qrcode = in.readString();
        this.qrcodeIntro = in.readString();
        this.sign = in.readString();
        this.type = in.readString();
        this.userTitle = in.readString();
        this.shareWhere = in.readString();
    }

    /**
     * Static Creator through which Android unparcels instances and allocates InvitePosterBean
     * arrays.
     */
    public static final Creator<InvitePosterBean> CREATOR = new Creator<InvitePosterBean>() {
        @Override
        public InvitePosterBean createFromParcel(Parcel source) {
            return new InvitePosterBean(source);
        }

        @Override
        public InvitePosterBean[] newArray(int size) {
            return new InvitePosterBean[size];
        }
    };
}
