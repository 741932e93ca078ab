/*
 * Holds a diary post detail response: code and message, then a DataBean carrying the diary, the
 * users who gave it thumbs up and a list of comments. Only DiaryBean and its nested image-size,
 * topic and house beans implement Parcelable. That means the diary alone can be written into an
 * Android Parcel, while the thumb and comment lists cannot. Each Parcelable writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in exactly the same order, and its
 * CREATOR hands that constructor to the platform.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiaryDetailResult {

    public int code;
    public String message;
    /**
     * Starts as an empty DataBean, so getData on a freshly built result returns an object rather
     * than null; setData or a direct assignment can still replace it with null.
     */
    public DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalRows is sent separately from commentList; nothing here derives one from the other,
         * so it need not equal the list's size.
         */
        public int totalRows;
        /**
         * Defaults to an empty DiaryBean for the same reason as data above; thumb_members and
         * commentList get no default and stay null until assigned.
         */
        public DiaryBean diary = new DiaryBean();
        public List<ThumbMembersBean> thumb_members;
        public List<CommentListBean> commentList;

        public DiaryBean getDiary() {
            return diary;
        }

        public void setDiary(DiaryBean diary) {
            this.diary = diary;
        }

        public static class ThumbMembersBean {

            public String id;
            public String username;
            public String profileimgurl;
        }

        /**
         * One comment row with int thumbup_num and curr_thumbup counters; the class is not
         * Parcelable, so a comment cannot be put into a Parcel on its own.
         */
        public static class CommentListBean {

            public String id;
            public String cust_id;
            public String to_cust_id;
            public String diary_id;
            public String comment_content;
            public String create_time;
            public String gmt_time;
            public String location;
            public String username;
            public String profileimgurl;
            public String reply_user_name;
            public int thumbup_num;
            public int curr_thumbup;
            public DifftimeBean difftime;

            /**
             * Four separate int parts; nothing here combines them into one value, so callers read
             * and format each part themselves.
             */
            public static class DifftimeBean {

                public int day;
                public int hour;
                public int min;
                public int sec;
            }
        }

        /**
         * writeToParcel and the Parcel constructor must list the same fields in the same order,
         * with matching read and write calls. Adding a field to one and not the other, or swapping
         * two lines, shifts every later read and yields wrong values.
         */
        public static class DiaryBean implements Parcelable {

            public int share_num;
            public String topic_ids;
            public String hid;
            public String school_id;
            public String reportingstatus;
            public int source_flag;
            public String id;
            public String cust_id;
            public String diary_content;
            public String location;
            public String username;
            public String profileimgurl;
            public String create_time;
            public String gmt_time;
            public String school_name;
            public int thumbup_num;
            public int curr_thumbup;
            public int comment_num;
            public int view_num;
            public int focus_status;
            /**
             * img_size is a single ImgSizeBean, separate from the img_size_list of strings below.
             */
            public ImgSizeBean img_size;
            public int user_focus_status;
            public List<String> img_url_list;
            public List<String> img_size_list;
            public List<TopicsBean> topics;
            public HouseBean house;

            /**
             * The flags argument i is passed on to the nested writeParcelable calls for img_size
             * and house.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(share_num);
                parcel.writeString(topic_ids);
                parcel.writeString(hid);
                parcel.writeString(school_id);
                parcel.writeString(reportingstatus);
                parcel.writeInt(source_flag);
                parcel.writeString(id);
                parcel.writeString(cust_id);
                parcel.writeString(diary_content);
                parcel.writeString(location);
                parcel.writeString(username);
                parcel.writeString(profileimgurl);
                parcel.writeString(create_time);
                parcel.writeString(gmt_time);
                parcel.writeString(school_name);
                parcel.writeInt(thumbup_num);
                parcel.writeInt(curr_thumbup);
                parcel.writeInt(comment_num);
                parcel.writeInt(view_num);
                parcel.writeInt(focus_status);
                // writeParcelable records the class name before the object, and readParcelable
                // needs it to rebuild the object; a null img_size is written as null and read back
                // as null.
                parcel.writeParcelable(img_size, i);
                parcel.writeInt(user_focus_status);
                // writeStringList pairs with createStringArrayList in the constructor; a null list
                // is read back as null, not as an empty list.
                parcel.writeStringList(img_url_list);
                parcel.writeStringList(img_size_list);
                // writeTypedList writes no class names, so the reader must name the element type,
                // which the constructor does with TopicsBean.CREATOR.
                parcel.writeTypedList(topics);
                parcel.writeParcelable(house, i);
            }

            /**
             * An explicit no-arg constructor is needed because declaring the Parcel constructor
             * removes Java's implicit one, and the default on the diary field above calls new
             * DiaryBean().
             */
            public DiaryBean() {
            }

            /**
             * Reads fields back in the order writeToParcel wrote them; share_num, source_flag and
             * the counters must stay readInt to match their writeInt calls.
             */
            protected DiaryBean(Parcel in) {
                share_num = in.readInt();
                topic_ids = in.readString();
                hid = in.readString();
                school_id = in.readString();
                reportingstatus = in.readString();
                source_flag = in.readInt();
                id = in.readString();
                cust_id = in.readString();
                diary_content = in.readString();
                location = in.readString();
                username = in.readString();
                profileimgurl = in.readString();
                create_time = in.readString();
                gmt_time = in.readString();
                school_name = in.readString();
                thumbup_num = in.readInt();
                curr_thumbup = in.readInt();
                comment_num = in.readInt();
                view_num = in.readInt();
                focus_status = in.readInt();
                // ImgSizeBean's class loader resolves the class name stored by writeParcelable;
                // the house field below does the same with HouseBean.
                img_size = in.readParcelable(ImgSizeBean.class.getClassLoader());
                user_focus_status = in.readInt();
                img_url_list = in.createStringArrayList();
                img_size_list = in.createStringArrayList();
                topics = in.createTypedArrayList(TopicsBean.CREATOR);
                house = in.readParcelable(HouseBean.class.getClassLoader());
            }

            /**
             * The platform looks up this static CREATOR field to rebuild a DiaryBean from a
             * Parcel; createFromParcel delegates to the Parcel constructor.
             */
            public static final Creator<DiaryBean> CREATOR = new Creator<DiaryBean>() {
                @Override
                public DiaryBean createFromParcel(Parcel in) {
                    return new DiaryBean(in);
                }

                // newArray returns an array of nulls of the requested size for the platform to
                // fill.
                @Override
                public DiaryBean[] newArray(int size) {
                    return new DiaryBean[size];
                }
            };

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Image width and height kept as Strings, written and read in the order width then
             * height.
             */
            public static class ImgSizeBean implements Parcelable {

                public String width;
                public String height;

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(width);
                    parcel.writeString(height);
                }

                public ImgSizeBean() {
                }

                protected ImgSizeBean(Parcel in) {
                    width = in.readString();
                    height = in.readString();
                }

                public static final Creator<ImgSizeBean> CREATOR = new Creator<ImgSizeBean>() {
                    @Override
                    public ImgSizeBean createFromParcel(Parcel in) {
                        return new ImgSizeBean(in);
                    }

                    @Override
                    public ImgSizeBean[] newArray(int size) {
                        return new ImgSizeBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }

            /**
             * A topic's id and text, parcelled in that order; DiaryBean's topics list is rebuilt
             * through this class's CREATOR.
             */
            public static class TopicsBean implements Parcelable {

                public String topic_id;
                public String topic_content;

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(topic_id);
                    parcel.writeString(topic_content);
                }

                public TopicsBean() {
                }

                protected TopicsBean(Parcel in) {
                    topic_id = in.readString();
                    topic_content = in.readString();
                }

                public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
                    @Override
                    public TopicsBean createFromParcel(Parcel in) {
                        return new TopicsBean(in);
                    }

                    @Override
                    public TopicsBean[] newArray(int size) {
                        return new TopicsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }

            /**
             * A summary of a linked house; its eight String fields are written and read in the
             * same order, id first and schoolname last.
             */
            public static class HouseBean implements Parcelable {

                public String id;
                public String thumburl;
                public String title;
                public String typeid;
                public String sign;
                public String schoolid;
                public String price;
                public String schoolname;

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(id);
                    parcel.writeString(thumburl);
                    parcel.writeString(title);
                    parcel.writeString(typeid);
                    parcel.writeString(sign);
                    parcel.writeString(schoolid);
                    parcel.writeString(price);
                    parcel.writeString(schoolname);
                }

                public HouseBean() {
                }

                protected HouseBean(Parcel in) {
                    id = in.readString();
                    thumburl = in.readString();
                    title = in.readString();
                    typeid = in.readString();
                    sign = in.readString();
                    schoolid = in.readString();
                    price = in.readString();
                    schoolname = in.readString();
                }

                public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
                    @Override
                    public HouseBean createFromParcel(Parcel in) {
                        return new HouseBean(in);
                    }

                    @Override
                    public HouseBean[] newArray(int size) {
                        return new HouseBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
