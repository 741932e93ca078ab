/*
 * Holds a detailed house listing and makes it Parcelable. The outer object writes its DataEntity,
 * then message, then code. The DataEntity writes its fields in a fixed order that differs from
 * their declaration order, and its protected Parcel constructor reads them back in exactly that
 * order. Lists travel in two ways: headimglist and identify_url as string lists, and complete as a
 * generic list of Integer values.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoResult implements Parcelable {

    public DataEntity data;
    public String message;
    public int code;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data goes first so the constructor can read it first. Its class name is stored with it,
        // and a null data comes back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    public HouseInfoResult() {
    }

    protected HouseInfoResult(Parcel in) {
        // The class loader lets Parcel locate the nested DataEntity class named in the stream,
        // together with its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.message = in.readString();
        this.code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<HouseInfoResult> CREATOR = new Creator<HouseInfoResult>() {
        @Override
        public HouseInfoResult createFromParcel(Parcel source) {
            return new HouseInfoResult(source);
        }

        @Override
        public HouseInfoResult[] newArray(int size) {
            return new HouseInfoResult[size];
        }
    };

    /**
     * Nearly every field is a String, including prices, posx and posy, and ids. countryid and diff
     * are the only ints, and complete, identify_url and headimglist are the lists. No parsing or
     * validation happens here.
     */
    public static class DataEntity implements Parcelable {
        /**
         * Boxed Integer values. They are parceled with writeList, which records a type tag with
         * each element as well as its value.
         */
        public List<Integer> complete;
        public String avaiabletime;
        public String checkouttime;
        public String arrange;
        public String lease_mode;
        public String thumburl;
        public String status;
        public String ishave;
        public String housetype;
        public String rid;
        public String zipcode;
        public String schoolid;
        public String housetypeid;
        public String identify_type;
        public String renttype;
        public String posy;
        public String isleasetime;
        public String about;
        public String title_en;
        public String cust_id;
        public String title;
        public String furniture;

        public String is_auth;

        public String about_en;
        public List<String> identify_url;
        public String content;

        public int countryid;
        public String englishcity;
        public String chinesecity;
        public String generalnotice_en;
        public String nearbyfacilities_en;
        public String posx;
        public int diff;
        // "abstract" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("abstract")
        public String abstractX;
        public String address;
        public List<String> headimglist;
        public String day_price;
        public String sign;
        public String englishcountry;
        public String phoneNumberConfiremd;

        public String chinesecountry;
        public String englishname;
        public String unit;
        public String language;
        public String transportation_en;
        public String price;
        public String chinesename;
        public String countrycode;
        public String morelink_en;
        public String depositnotice_en;
        public String phone;

        @Override
        public int describeContents() {
            return 0;
        }


        public DataEntity() {
        }


        /**
         * This order is the wire format, and it differs from the declaration order; the Parcel
         * constructor must read the same fields in the same sequence. A new field must be added at
         * the same position in both methods, or every read after it picks up the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.chinesecountry);
            dest.writeString(this.nearbyfacilities_en);
            dest.writeString(this.thumburl);
            // diff and countryid are the only values written with writeInt, fourth and eighth in
            // the sequence. The constructor must use readInt at exactly those positions.
            dest.writeInt(this.diff);
            dest.writeString(this.about);
            dest.writeString(this.ishave);
            dest.writeString(this.furniture);
            dest.writeInt(this.countryid);
            dest.writeString(this.title);
            dest.writeString(this.transportation_en);
            dest.writeString(this.about_en);
            dest.writeString(this.chinesename);
            dest.writeString(this.isleasetime);
            dest.writeString(this.avaiabletime);
            dest.writeString(this.checkouttime);
            dest.writeString(this.englishcity);
            dest.writeString(this.depositnotice_en);
            dest.writeString(this.morelink_en);
            dest.writeString(this.chinesecity);
            dest.writeString(this.generalnotice_en);
            dest.writeString(this.abstractX);
            dest.writeString(this.day_price);
            dest.writeString(this.title_en);
            dest.writeString(this.status);
            dest.writeString(this.posy);
            dest.writeString(this.posx);
            dest.writeString(this.zipcode);
            dest.writeString(this.housetypeid);
            dest.writeString(this.cust_id);
            dest.writeString(this.sign);
            dest.writeString(this.renttype);
            dest.writeString(this.arrange);
            dest.writeString(this.housetype);
            dest.writeString(this.unit);
            dest.writeString(this.englishcountry);
            dest.writeString(this.price);
            dest.writeString(this.lease_mode);
            dest.writeString(this.address);
            dest.writeString(this.rid);
            // A null headimglist is written as a -1 count, and createStringArrayList then returns
            // null for it.
            dest.writeStringList(this.headimglist);
            // writeList stores a type tag with each Integer; a null list is written as a -1 count.
            dest.writeList(this.complete);
            dest.writeString(this.englishname);
            dest.writeString(this.is_auth);
            dest.writeString(this.phoneNumberConfiremd);
            dest.writeString(this.schoolid);
            dest.writeString(this.phone);
            dest.writeString(this.content);
            dest.writeString(this.language);
            dest.writeString(this.identify_type);
            dest.writeStringList(this.identify_url);
            dest.writeString(this.countrycode);
        }

        /**
         * Reads the fields in the order writeToParcel wrote them. The two methods are a matched
         * pair and must change together.
         */
        protected DataEntity(Parcel in) {
            this.chinesecountry = in.readString();
            this.nearbyfacilities_en = in.readString();
            this.thumburl = in.readString();
            this.diff = in.readInt();
            this.about = in.readString();
            this.ishave = in.readString();
            this.furniture = in.readString();
            this.countryid = in.readInt();
            this.title = in.readString();
            this.transportation_en = in.readString();
            this.about_en = in.readString();
            this.chinesename = in.readString();
            this.isleasetime = in.readString();
            this.avaiabletime = in.readString();
            this.checkouttime = in.readString();
            this.englishcity = in.readString();
            this.depositnotice_en = in.readString();
            this.morelink_en = in.readString();
            this.chinesecity = in.readString();
            this.generalnotice_en = in.readString();
            this.abstractX = in.readString();
            this.day_price = in.readString();
            this.title_en = in.readString();
            this.status = in.readString();
            this.posy = in.readString();
            this.posx = in.readString();
            this.zipcode = in.readString();
            this.housetypeid = in.readString();
            this.cust_id = in.readString();
            this.sign = in.readString();
            this.renttype = in.readString();
            this.arrange = in.readString();
            this.housetype = in.readString();
            this.unit = in.readString();
            this.englishcountry = in.readString();
            this.price = in.readString();
            this.lease_mode = in.readString();
            this.address = in.readString();
            this.rid = in.readString();
            // Rebuilds the string list; a list that was null when written comes back as null.
            this.headimglist = in.createStringArrayList();
            // readList only appends into an existing list, so a new one is created first. As a
            // result, complete is never null after unparceling, even if it was null when written.
            // For example, [1, 2] is written as count 2 followed by two tagged Integers, and is
            // read back into this list in the same order.
            this.complete = new ArrayList<Integer>();
            in.readList(this.complete, Integer.class.getClassLoader());
            this.englishname = in.readString();
            this.is_auth = in.readString();
            this.phoneNumberConfiremd = in.readString();
            this.schoolid = in.readString();
            this.phone = in.readString();
            this.content = in.readString();
            this.language = in.readString();
            this.identify_type = in.readString();
            // Same handling as headimglist: null stays null and element order is kept.
            this.identify_url = in.createStringArrayList();
            this.countrycode = in.readString();
        }

        /**
         * Used by readParcelable in the outer class to rebuild the DataEntity.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
