/*
 * Titled, typed group of media entries that can be sent in a Parcel; each entry is a ListBean with
 * thumbnail, video and duration strings. Neither class declares a public constructor, so within
 * this file instances come only from their CREATOR objects.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewHouseCheckImageBean implements Parcelable {

    public String type;
    public String title;
    public ArrayList<ListBean> list;

    protected NewHouseCheckImageBean(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        // The list is written last, after type and title, and rebuilt with ListBean.CREATOR; a
        // null list round-trips as null.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        // writeTypedList calls each ListBean's writeToParcel in list order.
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewHouseCheckImageBean> CREATOR = new Creator<NewHouseCheckImageBean>() {
        @Override
        public NewHouseCheckImageBean createFromParcel(Parcel source) {
            return new NewHouseCheckImageBean(source);
        }

        @Override
        public NewHouseCheckImageBean[] newArray(int size) {
            return new NewHouseCheckImageBean[size];
        }
    };

    public static class ListBean implements Parcelable {

        /**
         * Fields are declared below the methods, but the Parcel order is thumb_url, id, house_id,
         * video_url, duration in both directions.
         */
        protected ListBean(Parcel in) {
            thumb_url = in.readString();
            id = in.readString();
            house_id = in.readString();
            video_url = in.readString();
            // duration is kept as a string, not a number.
            duration = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumb_url);
            dest.writeString(id);
            dest.writeString(house_id);
            dest.writeString(video_url);
            dest.writeString(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class to rebuild each list entry.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String thumb_url;
        public String id;
        public String house_id;
        public String video_url;
        public String duration;
    }
}
