/*
 * Holds one school's ids, names, distance, coordinates, detail, image JSON, address and info as
 * Strings, and lets it be passed between Android components as a Parcelable. writeToParcel writes
 * the twelve fields in declaration order, and the Parcel constructor reads them in that same
 * order, so the two lists must change together.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the protected Parcel constructor is declared, so Java supplies no no-arg constructor and
 * new SchoolsBean() does not compile; instances come from CREATOR or from code with access to that
 * constructor.
 */
public class SchoolsBean implements Parcelable {
    /**
     * "id": "",
     * "country_id": "",
     * "rid": "",
     * "chinesename": "",
     * "englishname": "",
     * "distance": "",
     * "posx": "",
     * "posy": "",
     * "detail": "",
     * "imgjson": "",
     * "address": "",
     * "info": "", [
     * {
     * "imgurl": "",
     * "imgtitle": "",
     * "useragreement": "",
     * "imgcontent": "",
     * "imgsource": ""}
     * ]
     */

    public String id;
    public String country_id;
    public String rid;
    public String chinesename;
    public String englishname;
    public String distance;
    public String posx;
    public String posy;
    public String detail;
    /**
     * imgjson is a raw String, so any JSON inside it must be parsed by the caller.
     */
    public String imgjson;
    public String address;
    public String info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.country_id);
        dest.writeString(this.rid);
        dest.writeString(this.chinesename);
        dest.writeString(this.englishname);
        dest.writeString(this.distance);
        dest.writeString(this.posx);
        dest.writeString(this.posy);
        dest.writeString(this.detail);
        dest.writeString(this.imgjson);
        dest.writeString(this.address);
        dest.writeString(this.info);
    }

    protected SchoolsBean(Parcel in) {
        this.id = in.readString();
        this.country_id = in.readString();
        this.rid = in.readString();
        this.chinesename = in.readString();
        this.englishname = in.readString();
        this.distance = in.readString();
        this.posx = in.readString();
        this.posy = in.readString();
        this.detail = in.readString();
        this.imgjson = in.readString();
        this.address = in.readString();
        this.info = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a bean and newArray to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<SchoolsBean> CREATOR = new Parcelable.Creator<SchoolsBean>() {
        @Override
        public SchoolsBean createFromParcel(Parcel source) {
            return new SchoolsBean(source);
        }

        @Override
        public SchoolsBean[] newArray(int size) {
            return new SchoolsBean[size];
        }
    };
}
