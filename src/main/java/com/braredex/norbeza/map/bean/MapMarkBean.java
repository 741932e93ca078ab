/*
 * Describes a batch of map markers: a type, a refresh flag, a zoom level and the list of Mark
 * entries to draw. Each Mark implements Parcelable, so it can travel inside an Intent or Bundle.
 * writeToParcel flattens the fields, and CREATOR rebuilds them through the Parcel constructor,
 * which reads the same fields in the same sequence.
 */
package com.braredex.norbeza.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapMarkBean {
    public String type;
    public boolean isRefresh;
    public int zoomLevel;
    public List<Mark> marks;

    public static class Mark implements Parcelable {
        public double lat;
        public double lng;
        public String icon;
        public int index;
        public String title;
        public String price;
        public String address;
        public String house_id;
        public String sign;
        public String lease_unit;
        public String country_id;
        public int is_favorite;
        public boolean is_price_war;
        /**
         * Starts false on a new mark; after a parcel round trip it keeps whatever value was
         * written.
         */
        public boolean isClicked = false;
        public int top_picks_rank;

        /**
         * This is the only declared constructor, and CREATOR uses it. A field added to Mark must
         * be read here at its matching position, or every later field shifts.
         */
        protected Mark(Parcel in) {
            lat = in.readDouble();
            lng = in.readDouble();
            icon = in.readString();
            index = in.readInt();
            title = in.readString();
            price = in.readString();
            address = in.readString();
            house_id = in.readString();
            country_id = in.readString();
            // Booleans travel as one byte, so any nonzero byte reads back as true.
            is_price_war = in.readByte() != 0;
            isClicked = in.readByte() != 0;
            sign = in.readString();
            lease_unit = in.readString();
            is_favorite = in.readInt();
            top_picks_rank = in.readInt();
        }

        // Write order must match the read order of the Parcel constructor
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(icon);
            dest.writeInt(index);
            dest.writeString(title);
            dest.writeString(price);
            dest.writeString(address);
            dest.writeString(house_id);
            dest.writeString(country_id);
            dest.writeByte((byte) (is_price_war ? 1 : 0));
            dest.writeByte((byte) (isClicked ? 1 : 0));
            dest.writeString(sign);
            dest.writeString(lease_unit);
            dest.writeInt(is_favorite);
            dest.writeInt(top_picks_rank);

        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to unparcel Mark objects; newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<Mark> CREATOR = new Creator<Mark>() {
            @Override
            public Mark createFromParcel(Parcel in) {
                return new Mark(in);
            }

            @Override
            public Mark[] newArray(int size) {
                return new Mark[size];
            }
        };
    }
}
