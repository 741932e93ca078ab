/*
 * Describes a room group, with its own identifying fields and a list of room entries, and lets
 * both be passed between Android components as Parcelables. Room writes its fifteen String fields,
 * then the image list, then the nested entries through writeTypedList, and its Parcel constructor
 * reads them back in that exact sequence, rebuilding each entry through RoomsBean.CREATOR.
 * RoomsBean does the same for its own fields. Its @SerializedName annotation maps the JSON key
 * double, a Java keyword, onto doubleX for Gson.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Room implements Parcelable {


    /**
     * id : 73
     * name : Room0-1
     * sort : 1
     * rooms : 房间列表，见 RoomsBean
     */

    public String id;
    public String name;
    public String sort;
    public List<RoomsBean> rooms;
    /** A single room of a student apartment, as its detail and booking screens read it. */
    public String hid;
    public String roomtype;
    public String title;
    public String description;
    public String shortlyrent;
    public String amount;
    public String rentunit;
    public String rent_time;
    public String room_status;
    public String date;
    public String datefrom;
    public String dateto;
    public List<String> imglist;

    /**
     * Reads must mirror writeToParcel one for one. Parcel values carry no names, so swapping two
     * readString calls silently swaps those fields, and adding or dropping one shifts every later
     * value.
     */
    protected Room(Parcel in) {
        id = in.readString();
        name = in.readString();
        sort = in.readString();
        hid = in.readString();
        roomtype = in.readString();
        title = in.readString();
        description = in.readString();
        shortlyrent = in.readString();
        amount = in.readString();
        rentunit = in.readString();
        rent_time = in.readString();
        room_status = in.readString();
        date = in.readString();
        datefrom = in.readString();
        dateto = in.readString();
        // A null list written by writeStringList comes back null from createStringArrayList, so
        // imglist may be null after a round trip.
        imglist = in.createStringArrayList();
        // Must stay last to match writeTypedList at the end of writeToParcel. Each element is
        // rebuilt by RoomsBean.CREATOR, and a null list written as -1 is read back as null.
        rooms = in.createTypedArrayList(RoomsBean.CREATOR);
    }

    /**
     * Android uses this to rebuild Room objects, because the Parcel constructor is protected and
     * no other constructor is declared.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * 0 means none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sort);
        dest.writeString(hid);
        dest.writeString(roomtype);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(shortlyrent);
        dest.writeString(amount);
        dest.writeString(rentunit);
        dest.writeString(rent_time);
        dest.writeString(room_status);
        dest.writeString(date);
        dest.writeString(datefrom);
        dest.writeString(dateto);
        dest.writeStringList(imglist);
        dest.writeTypedList(rooms);
    }

    /**
     * One entry of Room.rooms, with prices, dates, area and status mostly kept as Strings from the
     * data, and single and doubleX as ints defaulting to 0.
     */
    public static class RoomsBean implements Parcelable {
        /**
         * id : 83
         * hid : 376
         * roomtype : 10
         * capacity : 1
         * description :
         * shortlyrent : 1
         * amount : 500.00
         * amount_day : 0.00
         * datefrom : 0000-00-00
         * dateto : 0000-00-00
         * rentunit :
         * status : 1
         * rent_time : 1970-01-01 08:00:00
         * deposit : 500.00
         * room_status : 0
         * bedtype : 0
         * origin_amount : 0.00
         * min_area : 0
         * area : 10.00
         * bedsize : unknow
         * is_from : 1
         * room_type_id : 10
         * from_date : 2018-07-01
         * stock : 1
         * beds : null
         * single : 0
         * double : 0
         * roomno : null
         * imglist : []
         * amount_string : 500
         */

        public String id;
        public String hid;
        public String roomtype;
        public String title;
        public String capacity;
        public String thumburl;
        public String description;
        public String shortlyrent;
        public String amount;
        public String amount_day;
        public String datefrom;
        public String dateto;
        public String rentunit;
        public String status;
        public String rent_time;
        public String deposit;
        public String room_status;
        public String bedtype;
        public String origin_amount;
        public String min_area;
        public String area;
        public String bedsize;
        public String is_from;
        public String room_type_id;
        public String from_date;
        public String stock;
        public Object beds;
        public int single;
        /**
         * Gson maps the JSON key double, which cannot be a Java field name, onto doubleX.
         */
        @SerializedName("double")
        public int doubleX;
        public Object roomno;
        public String amount_string;
        public List<String> imglist;

        protected RoomsBean(Parcel in) {
            id = in.readString();
            hid = in.readString();
            roomtype = in.readString();
            title = in.readString();
            capacity = in.readString();
            thumburl = in.readString();
            description = in.readString();
            shortlyrent = in.readString();
            amount = in.readString();
            amount_day = in.readString();
            datefrom = in.readString();
            dateto = in.readString();
            rentunit = in.readString();
            status = in.readString();
            rent_time = in.readString();
            deposit = in.readString();
            room_status = in.readString();
            bedtype = in.readString();
            origin_amount = in.readString();
            min_area = in.readString();
            area = in.readString();
            bedsize = in.readString();
            is_from = in.readString();
            room_type_id = in.readString();
            from_date = in.readString();
            // The read order here differs from the declaration order: amount_string, then single
            // and doubleX as ints, then imglist, with stock last. writeToParcel follows the same
            // sequence, so both must change together.
            amount_string = in.readString();
            single = in.readInt();
            doubleX = in.readInt();
            imglist = in.createStringArrayList();
            stock = in.readString();
        }

        /**
         * Room's Parcel constructor passes this to createTypedArrayList to rebuild each entry.
         */
        public static final Creator<RoomsBean> CREATOR = new Creator<RoomsBean>() {
            @Override
            public RoomsBean createFromParcel(Parcel in) {
                return new RoomsBean(in);
            }

            @Override
            public RoomsBean[] newArray(int size) {
                return new RoomsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(hid);
            dest.writeString(roomtype);
            dest.writeString(title);
            dest.writeString(capacity);
            dest.writeString(thumburl);
            dest.writeString(description);
            dest.writeString(shortlyrent);
            dest.writeString(amount);
            dest.writeString(amount_day);
            dest.writeString(datefrom);
            dest.writeString(dateto);
            dest.writeString(rentunit);
            dest.writeString(status);
            dest.writeString(rent_time);
            dest.writeString(deposit);
            dest.writeString(room_status);
            dest.writeString(bedtype);
            dest.writeString(origin_amount);
            dest.writeString(min_area);
            dest.writeString(area);
            dest.writeString(bedsize);
            dest.writeString(is_from);
            dest.writeString(room_type_id);
            dest.writeString(from_date);
            dest.writeString(amount_string);
            dest.writeInt(single);
            dest.writeInt(doubleX);
            dest.writeStringList(imglist);
            dest.writeString(stock);
        }
    }
}
