/*
 * Parcelable record of an uploaded image: full, size and relative URL strings plus two ints, what
 * and postion. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * or values land in the wrong fields.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadedResultBean implements Parcelable{
    public String imageUrl = "";
    public String imageSize = "";
    public String imageRelativeUrl = "";
    public int what;
    public int postion;

    /**
     * Returning 0 marks that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageSize);
        dest.writeString(this.imageRelativeUrl);
        dest.writeInt(this.what);
        dest.writeInt(this.postion);
    }

    public UploadedResultBean() {
    }

    protected UploadedResultBean(Parcel in) {
        this.imageUrl = in.readString();
        this.imageSize = in.readString();
        this.imageRelativeUrl = in.readString();
        this.what = in.readInt();
        this.postion = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<UploadedResultBean> CREATOR = new Parcelable.Creator<UploadedResultBean>() {
        @Override
        public UploadedResultBean createFromParcel(Parcel source) {
            return new UploadedResultBean(source);
        }

        @Override
        public UploadedResultBean[] newArray(int size) {
            return new UploadedResultBean[size];
        }
    };
}
