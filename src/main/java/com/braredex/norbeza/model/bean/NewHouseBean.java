/*
 * House listing record that can travel in a Parcel, including its nested list of HousetagBean
 * tags. writeToParcel and the Parcel constructor process the eighteen scalar fields in declaration
 * order and the tag list last, and the two must stay in lockstep. Most values, price and rent
 * included, are held as strings; sale_mode is the only int.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewHouseBean implements Parcelable {

    public String address;
    public int sale_mode;
    public String housetypeid;
    public String propertytype;
    public String sign;
    public String title;
    public String rid;
    public String rent;
    public String roi;
    public String chinesecity;
    public String rg_posx;
    public String price;
    public String rg_posy;
    public String typeid;
    public String id;
    public String thumburl;
    public String country_id;
    public String englishcity;
    public List<HousetagBean> housetag;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        // sale_mode is the only field written with writeInt; reading it with readString instead
        // would misalign every later field.
        dest.writeInt(this.sale_mode);
        dest.writeString(this.housetypeid);
        dest.writeString(this.propertytype);
        dest.writeString(this.sign);
        dest.writeString(this.title);
        dest.writeString(this.rid);
        dest.writeString(this.rent);
        dest.writeString(this.roi);
        dest.writeString(this.chinesecity);
        dest.writeString(this.rg_posx);
        dest.writeString(this.price);
        dest.writeString(this.rg_posy);
        dest.writeString(this.typeid);
        dest.writeString(this.id);
        dest.writeString(this.thumburl);
        dest.writeString(this.country_id);
        dest.writeString(this.englishcity);
        // writeTypedList writes the size and then each tag through its own writeToParcel; a null
        // list is written as -1 and rebuilt as null.
        dest.writeTypedList(this.housetag);
    }

    public NewHouseBean() {
    }

    /**
     * Mirrors writeToParcel field by field; a field added to one and not the other shifts all
     * values after it.
     */
    protected NewHouseBean(Parcel in) {
        this.address = in.readString();
        this.sale_mode = in.readInt();
        this.housetypeid = in.readString();
        this.propertytype = in.readString();
        this.sign = in.readString();
        this.title = in.readString();
        this.rid = in.readString();
        this.rent = in.readString();
        this.roi = in.readString();
        this.chinesecity = in.readString();
        this.rg_posx = in.readString();
        this.price = in.readString();
        this.rg_posy = in.readString();
        this.typeid = in.readString();
        this.id = in.readString();
        this.thumburl = in.readString();
        this.country_id = in.readString();
        this.englishcity = in.readString();
        // createTypedArrayList uses HousetagBean.CREATOR for each element and returns an
        // ArrayList.
        this.housetag = in.createTypedArrayList(HousetagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform rebuild a NewHouseBean, or an array of them, from a Parcel.
     */
    public static final Creator<NewHouseBean> CREATOR = new Creator<NewHouseBean>() {
        @Override
        public NewHouseBean createFromParcel(Parcel source) {
            return new NewHouseBean(source);
        }

        @Override
        public NewHouseBean[] newArray(int size) {
            return new NewHouseBean[size];
        }
    };

    /**
     * Tag attached to a house: tagname and tag_color, both strings, parcelled in that order.
     */
    public static class HousetagBean implements Parcelable {

        public String tagname;
        public String tag_color;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tagname);
            dest.writeString(this.tag_color);
        }

        public HousetagBean() {
        }

        protected HousetagBean(Parcel in) {
            this.tagname = in.readString();
            this.tag_color = in.readString();
        }

        /**
         * Needed by createTypedArrayList in the outer class to rebuild each tag.
         */
        public static final Parcelable.Creator<HousetagBean> CREATOR = new Creator<HousetagBean>() {
            @Override
            public HousetagBean createFromParcel(Parcel source) {
                return new HousetagBean(source);
            }

            @Override
            public HousetagBean[] newArray(int size) {
                return new HousetagBean[size];
            }
        };
    }
}
