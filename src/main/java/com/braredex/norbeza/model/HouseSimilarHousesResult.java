/*
 * Models a response listing similar rental houses: a status code and message around a DataEntity
 * whose similarHouses list holds one SimilarHousesEntity per house. All three levels are
 * Parcelable, so the whole result can travel in an Intent or Bundle. On write, the outer object
 * writes its DataEntity, which writes its typed list, which writes each entity's eighteen strings.
 * On read, each level's CREATOR retraces the same path. Every entity value, including price,
 * distance and ids, stays a String, so numeric use needs parsing.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类描述：类似房源
 */

public class HouseSimilarHousesResult implements Parcelable {

    public int code;
    public String message;
    public DataEntity data;

    public HouseSimilarHousesResult() {
    }

    /**
     * Reads code, message and data in the order writeToParcel emits them. readParcelable is given
     * DataEntity's own class loader so the class name recorded in the parcel can be resolved to
     * the nested type.
     */
    protected HouseSimilarHousesResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // A data value that was written as null is read back as null, so callers must check it
        // before reaching similarHouses.
        data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        // writeParcelable records the class name of data before its contents, and the read side
        // uses that name to find DataEntity.CREATOR.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HouseSimilarHousesResult> CREATOR = new Creator<HouseSimilarHousesResult>() {
        @Override
        public HouseSimilarHousesResult createFromParcel(Parcel in) {
            return new HouseSimilarHousesResult(in);
        }

        @Override
        public HouseSimilarHousesResult[] newArray(int size) {
            return new HouseSimilarHousesResult[size];
        }
    };



    /**
     * Holds the list of similar houses. Its parcel form is nothing but that typed list.
     */
    public static class DataEntity implements Parcelable {
        public List<SimilarHousesEntity> similarHouses;

        public static class SimilarHousesEntity implements Parcelable{

            public String housetype;
            public String title;
            public String id;
            public String bid;
            public String thumburl;
            public String lease_unit;
            public String englishname;
            public String address;
            public String typeid;
            public String price;
            public String chinesename;
            public String distance;
            public String profileimgurl;
            public String lease_mode;
            public String renttype;
            public String day_price;
            public String sign;
            public String schoolId;

            public SimilarHousesEntity() {
            }

            /**
             * Reads the eighteen strings in the exact order writeToParcel writes them. If a field
             * is added to one side only, every later read lands one slot off, so schoolId would
             * receive what was meant for sign.
             */
            protected SimilarHousesEntity(Parcel in) {
                housetype = in.readString();
                title = in.readString();
                id = in.readString();
                bid = in.readString();
                thumburl = in.readString();
                lease_unit = in.readString();
                englishname = in.readString();
                address = in.readString();
                typeid = in.readString();
                price = in.readString();
                chinesename = in.readString();
                distance = in.readString();
                profileimgurl = in.readString();
                lease_mode = in.readString();
                renttype = in.readString();
                day_price = in.readString();
                sign = in.readString();
                schoolId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(housetype);
                dest.writeString(title);
                dest.writeString(id);
                dest.writeString(bid);
                dest.writeString(thumburl);
                dest.writeString(lease_unit);
                dest.writeString(englishname);
                dest.writeString(address);
                dest.writeString(typeid);
                dest.writeString(price);
                dest.writeString(chinesename);
                dest.writeString(distance);
                dest.writeString(profileimgurl);
                dest.writeString(lease_mode);
                dest.writeString(renttype);
                dest.writeString(day_price);
                dest.writeString(sign);
                dest.writeString(schoolId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SimilarHousesEntity> CREATOR = new Creator<SimilarHousesEntity>() {
                @Override
                public SimilarHousesEntity createFromParcel(Parcel in) {
                    return new SimilarHousesEntity(in);
                }

                @Override
                public SimilarHousesEntity[] newArray(int size) {
                    return new SimilarHousesEntity[size];
                }
            };
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            // Each element is rebuilt through SimilarHousesEntity.CREATOR. A list written as null
            // is read back as null.
            similarHouses = in.createTypedArrayList(SimilarHousesEntity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the size and then each element's own writeToParcel output
            // without class names, so the reader must already know the element type.
            dest.writeTypedList(similarHouses);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
