/*
 * Holds the detail of one video as nested beans with public fields. The result wraps a DataBean.
 * The DataBean carries the video's values, a tag list and a comment list. Each comment has a
 * DifftimeBean field of day, hour, min and sec. Every bean implements Parcelable the same way:
 * writeToParcel writes fields in a fixed order, and the Parcel constructor, which its CREATOR
 * calls, reads them back in that same order. DataBean passes its two lists to the tag and comment
 * creators, so a parcelled DataBean carries whole comments. The field order is the wire format, so
 * a write added, removed or moved without the matching read shifts every later value.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.TagsEntity;

import java.util.List;

public class NorbezaVideoDetailResult extends BaseData implements Parcelable {

    public DataBean data;

    /**
     * The video payload is nineteen Strings, one int and two typed lists, all parcelled in
     * declared order.
     */
    public static class DataBean implements Parcelable {

        public String videoid;
        public String hid;
        public String title;
        public String link_url;
        public String share_link_url;
        public String logo;
        public String duration;
        public String tag_ids;
        public String description;
        /**
         * This is the only int among the video fields. It is written tenth with writeInt and read
         * back with readInt at the same position.
         */
        public int curr_thumbup;
        public String thumbup_num;
        public String share_num;
        public String comment_num;
        public List<TagsEntity> tags;
        public List<CommentListBean> comment_list;
        public String typeid;
        public String thumburl;
        public String price;
        public String lease_unit;
        public String country_id;
        public String rid;
        public String sign;

        /**
         * One comment, made of ten String fields plus a DifftimeBean.
         */
        public static class CommentListBean implements Parcelable {

            public String id;
            public String cust_id;
            public String video_id;
            public String comment_content;
            public String create_time;
            public String gmt_time;
            // not written to or read from the parcel
            public DifftimeBean difftime;
            public String username;
            public String profileimgurl;
            public String to_cust_id;
            public String reply_user_name;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the ten strings in declared order. The Parcel constructor reads exactly these
             * ten, so a field added to one side must be added at the same position on the other.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.cust_id);
                dest.writeString(this.video_id);
                dest.writeString(this.comment_content);
                dest.writeString(this.create_time);
                dest.writeString(this.gmt_time);
                dest.writeString(this.username);
                dest.writeString(this.profileimgurl);
                dest.writeString(this.to_cust_id);
                dest.writeString(this.reply_user_name);
            }

            /**
             * Reads the ten strings back in write order, id first and reply_user_name last.
             */
            protected CommentListBean(Parcel in) {
                this.id = in.readString();
                this.cust_id = in.readString();
                this.video_id = in.readString();
                this.comment_content = in.readString();
                this.create_time = in.readString();
                this.gmt_time = in.readString();
                this.username = in.readString();
                this.profileimgurl = in.readString();
                this.to_cust_id = in.readString();
                this.reply_user_name = in.readString();
            }

            /**
             * DataBean passes this creator to createTypedArrayList to rebuild each comment in its
             * list.
             */
            public static final Creator<CommentListBean> CREATOR = new Creator<CommentListBean>() {
                @Override
                public CommentListBean createFromParcel(Parcel source) {
                    return new CommentListBean(source);
                }

                @Override
                public CommentListBean[] newArray(int size) {
                    return new CommentListBean[size];
                }
            };

            /**
             * Holds four ints that are written and read in the order day, hour, min, sec. Values
             * 1, 2, 30, 5 go out as four ints and come back into the same fields.
             */
            public static class DifftimeBean implements Parcelable {

                public int day;
                public int hour;
                public int min;
                public int sec;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.day);
                    dest.writeInt(this.hour);
                    dest.writeInt(this.min);
                    dest.writeInt(this.sec);
                }


                protected DifftimeBean(Parcel in) {
                    this.day = in.readInt();
                    this.hour = in.readInt();
                    this.min = in.readInt();
                    this.sec = in.readInt();
                }

                public static final Creator<DifftimeBean> CREATOR = new Creator<DifftimeBean>() {
                    @Override
                    public DifftimeBean createFromParcel(Parcel source) {
                        return new DifftimeBean(source);
                    }

                    @Override
                    public DifftimeBean[] newArray(int size) {
                        return new DifftimeBean[size];
                    }
                };
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is nine strings, the int, three strings, the tag list, the comment list, then
         * seven strings. The constructor must follow this sequence exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoid);
            dest.writeString(this.hid);
            dest.writeString(this.title);
            dest.writeString(this.link_url);
            dest.writeString(this.share_link_url);
            dest.writeString(this.logo);
            dest.writeString(this.duration);
            dest.writeString(this.tag_ids);
            dest.writeString(this.description);
            dest.writeInt(this.curr_thumbup);
            dest.writeString(this.thumbup_num);
            dest.writeString(this.share_num);
            dest.writeString(this.comment_num);
            // writeTypedList writes the element count and then each element through its own
            // writeToParcel. A null list is written as -1.
            dest.writeTypedList(this.tags);
            dest.writeTypedList(this.comment_list);
            dest.writeString(this.typeid);
            dest.writeString(this.thumburl);
            dest.writeString(this.price);
            dest.writeString(this.lease_unit);
            dest.writeString(this.country_id);
            dest.writeString(this.rid);
            dest.writeString(this.sign);
        }


        /**
         * Reads in the same sequence that writeToParcel writes.
         */
        protected DataBean(Parcel in) {
            this.videoid = in.readString();
            this.hid = in.readString();
            this.title = in.readString();
            this.link_url = in.readString();
            this.share_link_url = in.readString();
            this.logo = in.readString();
            this.duration = in.readString();
            this.tag_ids = in.readString();
            this.description = in.readString();
            this.curr_thumbup = in.readInt();
            this.thumbup_num = in.readString();
            this.share_num = in.readString();
            this.comment_num = in.readString();
            // Rebuilds the tag list with TagsEntity.CREATOR. A count of -1 yields null and 0
            // yields an empty ArrayList. Two tags are read as count 2 followed by two TagsEntity
            // records.
            this.tags = in.createTypedArrayList(TagsEntity.CREATOR);
            // Each comment is rebuilt by CommentListBean.CREATOR, so its difftime is null after
            // unparcelling.
            this.comment_list = in.createTypedArrayList(CommentListBean.CREATOR);
            this.typeid = in.readString();
            this.thumburl = in.readString();
            this.price = in.readString();
            this.lease_unit = in.readString();
            this.country_id = in.readString();
            this.rid = in.readString();
            this.sign = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }


    /**
     * Returning 0 reports no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. The Parcel constructor below reads nothing to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Reads nothing, to match writeToParcel. Any field later written there must be read here at
     * the same position.
     */
    protected NorbezaVideoDetailResult(Parcel in) {
    }

    /**
     * The platform looks up this creator by the name CREATOR when unparcelling this type.
     */
    public static final Creator<NorbezaVideoDetailResult> CREATOR = new Creator<NorbezaVideoDetailResult>() {
        @Override
        public NorbezaVideoDetailResult createFromParcel(Parcel source) {
            return new NorbezaVideoDetailResult(source);
        }

        @Override
        public NorbezaVideoDetailResult[] newArray(int size) {
            return new NorbezaVideoDetailResult[size];
        }
    };
}
