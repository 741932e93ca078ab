/*
 * Bundles a house's video details with listing fields such as title, layout, price, currency sign,
 * image, city and id, so the whole can travel between Android components as a Parcelable. The
 * nested VideoEntity is Parcelable too and is written first through writeParcelable. The strings
 * follow, then house_id. The protected constructor reads them back in that same order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述：房源视频模型
 */
public class HouseVideo implements Parcelable {


    public VideoEntity video;
    public String title;
    public String apartmentType;
    public String summary;
    public String price;
    public String leaseUnit;
    public String sign;
    public String house_image;
    public String city;
    public int house_id;

    /**
     * Parcelled as int, string, string, int, int. Each slot must be read with the matching readInt
     * or readString call, or every later value is misread.
     */
    public static class VideoEntity implements Parcelable {
        public int video_id;
        public String thumb_url;
        public String video_url;
        public int duration;
        public int filesize;

        public VideoEntity() {
        }

        protected VideoEntity(Parcel in) {
            video_id = in.readInt();
            thumb_url = in.readString();
            video_url = in.readString();
            duration = in.readInt();
            filesize = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(video_id);
            dest.writeString(thumb_url);
            dest.writeString(video_url);
            dest.writeInt(duration);
            dest.writeInt(filesize);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
            @Override
            public VideoEntity createFromParcel(Parcel in) {
                return new VideoEntity(in);
            }

            @Override
            public VideoEntity[] newArray(int size) {
                return new VideoEntity[size];
            }
        };
    }

    public HouseVideo() {
    }

    protected HouseVideo(Parcel in) {
        // VideoEntity's class loader is passed so readParcelable can resolve the nested class
        // named in the parcel. A video written as null comes back null, so callers must check
        // video before use.
        video = in.readParcelable(VideoEntity.class.getClassLoader());
        title = in.readString();
        apartmentType = in.readString();
        summary = in.readString();
        price = in.readString();
        leaseUnit = in.readString();
        sign = in.readString();
        house_image = in.readString();
        city = in.readString();
        // house_id is the last int in the parcel and has to stay last here, as it is in
        // writeToParcel.
        house_id = in.readInt();
    }

    public static final Creator<HouseVideo> CREATOR = new Creator<HouseVideo>() {
        @Override
        public HouseVideo createFromParcel(Parcel in) {
            return new HouseVideo(in);
        }

        @Override
        public HouseVideo[] newArray(int size) {
            return new HouseVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The video goes first, together with its class name. The remaining fields follow in the
        // order the constructor reads them.
        dest.writeParcelable(video, flags);
        dest.writeString(title);
        dest.writeString(apartmentType);
        dest.writeString(summary);
        dest.writeString(price);
        dest.writeString(leaseUnit);
        dest.writeString(sign);
        dest.writeString(house_image);
        dest.writeString(city);
        dest.writeInt(house_id);
    }
}
