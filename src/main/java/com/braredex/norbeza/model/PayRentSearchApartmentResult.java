/*
 * Holds a code, a message and a list of entries, and can travel through an Android Parcel.
 * writeToParcel writes code, message and then the list. The Parcel constructor reads them back in
 * the same order, rebuilding each element through DataBean.CREATOR. Each DataBean writes and reads
 * its five Strings in matching order, and it also compares and hashes by all five fields, so
 * entries can be matched in lists or used as hash keys.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayRentSearchApartmentResult implements Parcelable{

    public int code;
    public String message;
    public List<DataBean> data;

    /**
     * Must read in the exact order writeToParcel writes; reading out of order would shift every
     * later value.
     */
    protected PayRentSearchApartmentResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        // Writes the list's size and then each element through DataBean.writeToParcel, which
        // createTypedArrayList undoes with DataBean.CREATOR.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcel code uses this CREATOR to rebuild instances; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<PayRentSearchApartmentResult> CREATOR = new Creator<PayRentSearchApartmentResult>() {
        @Override
        public PayRentSearchApartmentResult createFromParcel(Parcel in) {
            return new PayRentSearchApartmentResult(in);
        }

        @Override
        public PayRentSearchApartmentResult[] newArray(int size) {
            return new PayRentSearchApartmentResult[size];
        }
    };

    public static class DataBean implements Parcelable{

        public String hid;
        public String bid;
        public String title;
        public String country_id;
        public String sign;

        @Override
        public String toString() {
            // Null fields print as the text null inside the quotes, for example bid='null'.
            return "DataBean{" +
                    "hid='" + hid + '\'' +
                    ", bid='" + bid + '\'' +
                    ", title='" + title + '\'' +
                    ", country_id='" + country_id + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass() means a subclass instance never equals a DataBean, even when
            // every field matches.
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            // Each field check treats two nulls as equal and a null against a value as different.
            if (hid != null ? !hid.equals(dataBean.hid) : dataBean.hid != null) return false;
            if (bid != null ? !bid.equals(dataBean.bid) : dataBean.bid != null) return false;
            if (title != null ? !title.equals(dataBean.title) : dataBean.title != null)
                return false;
            if (country_id != null ? !country_id.equals(dataBean.country_id) : dataBean.country_id != null)
                return false;
            return sign != null ? sign.equals(dataBean.sign) : dataBean.sign == null;

        }

        @Override
        public int hashCode() {
            // Folds the five field hashes with multiplier 31, counting null as 0; all-null gives
            // 0, and hid "a" (hash 97) with the rest null gives 97*31^4 = 89581537.
            int result = hid != null ? hid.hashCode() : 0;
            result = 31 * result + (bid != null ? bid.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (country_id != null ? country_id.hashCode() : 0);
            result = 31 * result + (sign != null ? sign.hashCode() : 0);
            return result;
        }

        /**
         * Reads hid, bid, title, country_id and sign in the same order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            hid = in.readString();
            bid = in.readString();
            title = in.readString();
            country_id = in.readString();
            sign = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hid);
            dest.writeString(bid);
            dest.writeString(title);
            dest.writeString(country_id);
            dest.writeString(sign);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
