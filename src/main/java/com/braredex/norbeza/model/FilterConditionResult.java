/*
 * Describes filter options as a three-level tree. The response holds a list of groups (DataBeanX),
 * each group holds a list of filter configs (DataBean), and each config holds its selectable
 * options (FiltersBean). Groups and everything below them implement Parcelable; the response class
 * itself does not. At each level the scalar fields are written first and the child list last with
 * writeTypedList, then read back with createTypedArrayList and the child's CREATOR, so all three
 * read/write pairs must stay in matching order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterConditionResult extends BaseData {

    public List<DataBeanX> data;

    public static class DataBeanX implements Parcelable {

        public String group;
        public String group_en;
        public String group_lang;
        public int group_sort;
        public String group_type;
        public boolean group_is_expand;
        public boolean group_is_slide;
        public String group_description;
        public List<DataBean> data;

        /**
         * One filter config inside a group. Its options list is always the last value parcelled.
         */
        public static class DataBean implements Parcelable {

            public int config_id;
            public String func;
            public String func_key;
            public String func_mode;
            public boolean is_custom;
            public boolean is_multiple;
            public String mode;
            public String name;
            public String name_en;
            public String name_lang;
            public String placeholder_maxval;
            public String placeholder_minval;
            public int sort;
            public String symbol;
            public String tagset;
            public List<FiltersBean> filters;

            protected DataBean(Parcel in) {
                config_id = in.readInt();
                func = in.readString();
                func_key = in.readString();
                func_mode = in.readString();
                // Booleans travel as a single byte: writeToParcel stores 1 for true and 0 for
                // false, and any non-zero byte reads back as true.
                is_custom = in.readByte() != 0;
                is_multiple = in.readByte() != 0;
                mode = in.readString();
                name = in.readString();
                name_en = in.readString();
                name_lang = in.readString();
                placeholder_maxval = in.readString();
                placeholder_minval = in.readString();
                sort = in.readInt();
                symbol = in.readString();
                tagset = in.readString();
                // Uses FiltersBean.CREATOR directly, without reflection. If writeTypedList was
                // given a null list, it wrote a negative count and this returns null rather than
                // an empty list.
                filters = in.createTypedArrayList(FiltersBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(config_id);
                dest.writeString(func);
                dest.writeString(func_key);
                dest.writeString(func_mode);
                dest.writeByte((byte) (is_custom ? 1 : 0));
                dest.writeByte((byte) (is_multiple ? 1 : 0));
                dest.writeString(mode);
                dest.writeString(name);
                dest.writeString(name_en);
                dest.writeString(name_lang);
                dest.writeString(placeholder_maxval);
                dest.writeString(placeholder_minval);
                dest.writeInt(sort);
                dest.writeString(symbol);
                dest.writeString(tagset);
                // Writes the option count and then each option through its own writeToParcel. For
                // example, three options produce a count of 3 followed by three entries, each
                // holding an int and three strings.
                dest.writeTypedList(filters);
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

            /**
             * Leaf option of a filter config, parcelled as one int (index) followed by three
             * strings.
             */
            public static class FiltersBean implements Parcelable {
                /**
                 * DataBean's constructor passes this straight to createTypedArrayList, so it must
                 * stay accessible from there.
                 */
                public static final Creator<FiltersBean> CREATOR = new Creator<FiltersBean>() {
                    @Override
                    public FiltersBean createFromParcel(Parcel in) {
                        return new FiltersBean(in);
                    }

                    @Override
                    public FiltersBean[] newArray(int size) {
                        return new FiltersBean[size];
                    }
                };

                public int index;
                public String label;
                public String label_en;
                public String label_lang;

                /**
                 * Reads index first, then label, label_en and label_lang, mirroring writeToParcel
                 * below.
                 */
                protected FiltersBean(Parcel in) {
                    index = in.readInt();
                    label = in.readString();
                    label_en = in.readString();
                    label_lang = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(index);
                    dest.writeString(label);
                    dest.writeString(label_en);
                    dest.writeString(label_lang);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }

        /**
         * Reads the group's fields in write order and finishes with the config list, rebuilt
         * through DataBean.CREATOR. For example, a group with two configs of three options each
         * reads two DataBeans, and each one reads its three FiltersBeans before returning.
         */
        protected DataBeanX(Parcel in) {
            group = in.readString();
            group_en = in.readString();
            group_lang = in.readString();
            group_sort = in.readInt();
            group_type = in.readString();
            group_is_expand = in.readByte() != 0;
            group_is_slide = in.readByte() != 0;
            group_description = in.readString();
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group);
            dest.writeString(group_en);
            dest.writeString(group_lang);
            dest.writeInt(group_sort);
            dest.writeString(group_type);
            dest.writeByte((byte) (group_is_expand ? 1 : 0));
            dest.writeByte((byte) (group_is_slide ? 1 : 0));
            dest.writeString(group_description);
            // Must remain the final write so it lines up with the final read in the constructor.
            dest.writeTypedList(data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel in) {
                return new DataBeanX(in);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };
    }
}
