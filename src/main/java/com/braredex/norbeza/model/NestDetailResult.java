/*
 * Nest detail result with its own int code and message. data carries the nest, a totalRows count,
 * thumb_members and commentList. Only NestBean implements Parcelable, so the nest can go into a
 * Parcel alone while the member and comment lists cannot. NestBean writes and reads its fields in
 * one shared order: strings with writeString and readString, ints with writeInt and readInt, and
 * the image URL list with writeStringList and createStringArrayList.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NestDetailResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public NestBean nest;
        /**
         * An int count that sits beside the lists rather than inside the nest.
         */
        public int totalRows;
        public List<ThumbMembersBean> thumb_members;
        public List<CommentListBean> commentList;

        /**
         * The only Parcelable type in this file. Its writeToParcel and Parcel constructor must
         * stay in step field for field.
         */
        public static class NestBean implements Parcelable {

            public String id;
            public String cust_id;
            public String nest_title;
            public String nest_price;
            public String nest_currency;
            public String nest_content;
            public String username;
            public String profileimgurl;
            public String create_time;
            public String gmt_time;
            public String lease_unit;
            public String house_address;
            public String hid;
            public String posx;
            public String posy;
            public String reportingstatus;
            public String school_name;
            /**
             * The counts and flags from here to view_num are ints, and schoolid, status and
             * maxrenttime are ints too. Everything else in NestBean is a string, except
             * img_url_list.
             */
            public int thumbup_num;

            public int curr_thumbup;
            public int focus_status;

            public int comment_num;
            public int view_num;
            public int schoolid;
            public String zipcode;
            public String rid;
            public int status;
            public int maxrenttime;
            public List<String> img_url_list;

            /**
             * Leaves strings and the list null and ints at 0, for code that fills the public
             * fields directly.
             */
            public NestBean() {
            }

            /**
             * 0 says the parcelled contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Seventeen strings come first, in declaration order, followed by the run of six
                // ints.
                dest.writeString(this.id);
                dest.writeString(this.cust_id);
                dest.writeString(this.nest_title);
                dest.writeString(this.nest_price);
                dest.writeString(this.nest_currency);
                dest.writeString(this.nest_content);
                dest.writeString(this.username);
                dest.writeString(this.profileimgurl);
                dest.writeString(this.create_time);
                dest.writeString(this.gmt_time);
                dest.writeString(this.lease_unit);
                dest.writeString(this.house_address);
                dest.writeString(this.hid);
                dest.writeString(this.posx);
                dest.writeString(this.posy);
                dest.writeString(this.reportingstatus);
                dest.writeString(this.school_name);
                // The Parcel carries no field names. Swapping two of these int writes, such as
                // thumbup_num and curr_thumbup, without swapping the matching reads would silently
                // exchange their values.
                dest.writeInt(this.thumbup_num);
                dest.writeInt(this.curr_thumbup);
                dest.writeInt(this.focus_status);
                dest.writeInt(this.comment_num);
                dest.writeInt(this.view_num);
                dest.writeInt(this.schoolid);
                // zipcode and rid are strings written between the int runs, so the reader must
                // switch back to readString at this point.
                dest.writeString(this.zipcode);
                dest.writeString(this.rid);
                dest.writeInt(this.status);
                dest.writeInt(this.maxrenttime);
                // writeStringList writes the size and then each URL. A null list comes back as
                // null from createStringArrayList.
                dest.writeStringList(this.img_url_list);
            }

            /**
             * Reads in exactly the order of writeToParcel above.
             */
            protected NestBean(Parcel in) {
                this.id = in.readString();
                this.cust_id = in.readString();
                this.nest_title = in.readString();
                this.nest_price = in.readString();
                this.nest_currency = in.readString();
                this.nest_content = in.readString();
                this.username = in.readString();
                this.profileimgurl = in.readString();
                this.create_time = in.readString();
                this.gmt_time = in.readString();
                this.lease_unit = in.readString();
                this.house_address = in.readString();
                this.hid = in.readString();
                this.posx = in.readString();
                this.posy = in.readString();
                this.reportingstatus = in.readString();
                this.school_name = in.readString();
                // Six readInt calls, matching the six writeInt calls after school_name.
                this.thumbup_num = in.readInt();
                this.curr_thumbup = in.readInt();
                this.focus_status = in.readInt();
                this.comment_num = in.readInt();
                this.view_num = in.readInt();
                this.schoolid = in.readInt();
                this.zipcode = in.readString();
                this.rid = in.readString();
                // status and maxrenttime are read as ints, matching their writeInt calls after
                // rid.
                this.status = in.readInt();
                this.maxrenttime = in.readInt();
                // Rebuilds the list as a new ArrayList of strings.
                this.img_url_list = in.createStringArrayList();
            }

            /**
             * Lets Parcel readers rebuild a NestBean through the Parcel constructor.
             */
            public static final Creator<NestBean> CREATOR = new Creator<NestBean>() {
                @Override
                public NestBean createFromParcel(Parcel source) {
                    return new NestBean(source);
                }

                @Override
                public NestBean[] newArray(int size) {
                    return new NestBean[size];
                }
            };
        }

        /**
         * A member's id, avatar URL and username.
         */
        public static class ThumbMembersBean {

            public String id;
            public String profileimgurl;
            public String username;
        }

        /**
         * Carries focus_status, thumbup_num and curr_thumbup as ints, with reply_user_name and
         * to_cust_id beside the author fields.
         */
        public static class CommentListBean {

            public String id;
            public String nest_id;
            public String cust_id;
            public String reply_user_name;
            public String comment_content;
            public int focus_status;
            public String create_time;
            public String gmt_time;
            public String username;
            public String profileimgurl;
            public int thumbup_num;
            public int curr_thumbup;
            /**
             * The time difference is split into separate int parts rather than given as one
             * number.
             */
            public DifftimeBean difftime;
            public String to_cust_id;

            /**
             * Four separate int parts: day, hour, min and sec. Nothing here combines them into a
             * single value.
             */
            public static class DifftimeBean {

                public int day;
                public int hour;
                public int min;
                public int sec;
            }
        }
    }
}
