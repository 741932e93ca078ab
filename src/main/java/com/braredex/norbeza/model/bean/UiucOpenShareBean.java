package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share-page setup that can pass through a Parcel: a title, a hide_web flag, a WebConfigBean of
 * button switches, and a MsgBean with the message text, which in turn can hold a
 * SharePictureInfoBean. Each level writes and reads its own fields in one fixed order and nests
 * the next level through writeParcelable and readParcelable. Booleans travel as one byte, 1 or 0.
 * Each class's only constructor takes a Parcel, so code outside this package that is not a
 * subclass gets instances through CREATOR.
 */
public class UiucOpenShareBean implements Parcelable {
    public String title;//分享页title
    public boolean hide_web;
    public WebConfigBean webConfig;//webview配置
    public MsgBean msg;//分享消息体

    public static class WebConfigBean implements Parcelable {
        public boolean refresh;//刷新按钮
        public boolean consult;//咨询按钮
        public boolean copy;//复制链接按钮
        public boolean sharePicture;//分享图片按钮

        /**
         * Reads the four flags in the same order writeToParcel writes them; any nonzero byte
         * becomes true.
         */
        protected WebConfigBean(Parcel in) {
            refresh = in.readByte() != 0;
            consult = in.readByte() != 0;
            copy = in.readByte() != 0;
            sharePicture = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag becomes one byte: for example, refresh true and copy false write 1 and 0.
            dest.writeByte((byte) (refresh ? 1 : 0));
            dest.writeByte((byte) (consult ? 1 : 0));
            dest.writeByte((byte) (copy ? 1 : 0));
            dest.writeByte((byte) (sharePicture ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when it rebuilds a nested WebConfigBean
         * from a Parcel.
         */
        public static final Creator<WebConfigBean> CREATOR = new Creator<WebConfigBean>() {
            @Override
            public WebConfigBean createFromParcel(Parcel in) {
                return new WebConfigBean(in);
            }

            @Override
            public WebConfigBean[] newArray(int size) {
                return new WebConfigBean[size];
            }
        };
    }

    public static class MsgBean implements Parcelable {
        public String link;
        public String title;//分享消息体的title
        public String icon;//分享消息体的图标
        public String desc;//分享消息体的内容
        public SharePictureInfoBean share_picture_info;//分享的图片数据

        /**
         * Reads the four strings and then the picture info, matching writeToParcel; the class
         * loader argument lets readParcelable find the nested class.
         */
        protected MsgBean(Parcel in) {
            link = in.readString();
            title = in.readString();
            icon = in.readString();
            desc = in.readString();
            // readParcelable returns null when a null share_picture_info was written, so this
            // field may be null after unparceling.
            share_picture_info = in.readParcelable(SharePictureInfoBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(desc);
            // The nested picture info is written last, after the four strings, as the constructor
            // expects.
            dest.writeParcelable(share_picture_info, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel in) {
                return new MsgBean(in);
            }

            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };

        public static class SharePictureInfoBean implements Parcelable {
            public String title;//分享图片的title
            public String cover;//分享图片的封面地址
            public boolean isVideo;//分享是否是视频
            public String articleId;//文章id
            public String invite_code;//邀请码

            /**
             * isVideo sits between cover and articleId in both the read and the write; moving it
             * in one place only would shift every later field.
             */
            protected SharePictureInfoBean(Parcel in) {
                title = in.readString();
                cover = in.readString();
                isVideo = in.readByte() != 0;
                articleId = in.readString();
                invite_code = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(cover);
                dest.writeByte((byte) (isVideo ? 1 : 0));
                dest.writeString(articleId);
                dest.writeString(invite_code);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SharePictureInfoBean> CREATOR = new Creator<SharePictureInfoBean>() {
                @Override
                public SharePictureInfoBean createFromParcel(Parcel in) {
                    return new SharePictureInfoBean(in);
                }

                @Override
                public SharePictureInfoBean[] newArray(int size) {
                    return new SharePictureInfoBean[size];
                }
            };
        }
    }

    /**
     * Reads title, msg, webConfig and then hide_web, which is the order writeToParcel uses rather
     * than the field declaration order; change both methods together.
     */
    protected UiucOpenShareBean(Parcel in) {
        title = in.readString();
        // msg and webConfig come back null when null was written, so callers must check them
        // before use.
        msg = in.readParcelable(MsgBean.class.getClassLoader());
        webConfig = in.readParcelable(WebConfigBean.class.getClassLoader());
        // hide_web comes back true for any nonzero byte; writeToParcel writes only 1 or 0.
        hide_web = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(msg, flags);
        dest.writeParcelable(webConfig, flags);
        dest.writeByte((byte) (hide_web ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point Android uses to rebuild the outer object; rebuilding it also unparcels the
     * nested msg and webConfig.
     */
    public static final Creator<UiucOpenShareBean> CREATOR = new Creator<UiucOpenShareBean>() {
        @Override
        public UiucOpenShareBean createFromParcel(Parcel in) {
            return new UiucOpenShareBean(in);
        }

        @Override
        public UiucOpenShareBean[] newArray(int size) {
            return new UiucOpenShareBean[size];
        }
    };
}
