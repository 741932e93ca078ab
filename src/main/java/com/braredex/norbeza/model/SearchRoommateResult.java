/*
 * Models a search response split into three sections: roommate, dynamic and group. Each section
 * holds a String code, an int type and a list of its own entry type. Every class implements
 * Parcelable the same way: writeToParcel writes fields in declared order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The top level writes
 * the section holder with writeParcelable, and the holder writes each section the same way. Each
 * nested object is therefore preceded by its class name, and a null section comes back as null.
 * Every class also declares a public no-argument constructor for building instances directly.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.HouseLable;

import java.util.List;

public class SearchRoommateResult implements Parcelable {

    /**
     * This status is parcelled as an int, unlike the String code inside each section.
     */
    public int code;
    public String message;
    /**
     * The section holder. It is written with writeParcelable, so a null value comes back as null.
     */
    public DataEntityXXX data;

    /**
     * Holds the three sections as separate parcelable references, and each one may be null on its
     * own.
     */
    public static class DataEntityXXX implements Parcelable {

        public RoommateEntity roommate;
        public DynamicEntity dynamic;
        public GroupEntity group;

        /**
         * The roommate section: a String code, an int type and a list of DataEntity rows.
         */
        public static class RoommateEntity implements Parcelable {

            /**
             * This code is a String and is parcelled with writeString. Changing its type means
             * switching both the write and the matching read.
             */
            public String code;
            public int type;
            public List<DataEntity> data;

            /**
             * One person row: eleven String fields and one int, authflag, parcelled in declared
             * order.
             */
            public static class DataEntity implements Parcelable {

                public String cust_id;
                public String sex;
                public String username;
                public String age;
                public String profileimgurl;
                public String is_auth;
                public String authorderby;
                public String identity;
                public String identitystr;
                /**
                 * The only int in the row. Its write and read sit tenth in the sequence, between
                 * identitystr and identity_color.
                 */
                public int authflag;
                public String identity_color;
                public String identity_desc;

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * This order is the format the constructor below expects. An extra or missing
                 * write shifts every later field, so identity_color would be read from the bytes
                 * of a different field.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.cust_id);
                    dest.writeString(this.sex);
                    dest.writeString(this.username);
                    dest.writeString(this.age);
                    dest.writeString(this.profileimgurl);
                    dest.writeString(this.is_auth);
                    dest.writeString(this.authorderby);
                    dest.writeString(this.identity);
                    dest.writeString(this.identitystr);
                    dest.writeInt(this.authflag);
                    dest.writeString(this.identity_color);
                    dest.writeString(this.identity_desc);
                }

                /**
                 * Used when rows are built in code instead of from a Parcel.
                 */
                public DataEntity() {
                }

                /**
                 * Reads the same twelve values in the order the writer emits them. readInt must
                 * line up with the writeInt for authflag.
                 */
                protected DataEntity(Parcel in) {
                    this.cust_id = in.readString();
                    this.sex = in.readString();
                    this.username = in.readString();
                    this.age = in.readString();
                    this.profileimgurl = in.readString();
                    this.is_auth = in.readString();
                    this.authorderby = in.readString();
                    this.identity = in.readString();
                    this.identitystr = in.readString();
                    this.authflag = in.readInt();
                    this.identity_color = in.readString();
                    this.identity_desc = in.readString();
                }

                /**
                 * RoommateEntity passes this creator to createTypedArrayList to rebuild each row.
                 * newArray only allocates an array of nulls of the given size.
                 */
                public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
                    @Override
                    public DataEntity createFromParcel(Parcel source) {
                        return new DataEntity(source);
                    }

                    @Override
                    public DataEntity[] newArray(int size) {
                        return new DataEntity[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes code, type, then the row list with writeTypedList. The list is written as the
             * count followed by each row's own writeToParcel, so two rows are written as 2 and
             * then both rows' fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeInt(this.type);
                dest.writeTypedList(this.data);
            }

            public RoommateEntity() {
            }

            protected RoommateEntity(Parcel in) {
                this.code = in.readString();
                this.type = in.readInt();
                // Reads the count and rebuilds each row with DataEntity.CREATOR. A null list,
                // written as -1, comes back null; an empty list comes back as an empty ArrayList.
                this.data = in.createTypedArrayList(DataEntity.CREATOR);
            }

            public static final Parcelable.Creator<RoommateEntity> CREATOR = new Parcelable.Creator<RoommateEntity>() {
                @Override
                public RoommateEntity createFromParcel(Parcel source) {
                    return new RoommateEntity(source);
                }

                @Override
                public RoommateEntity[] newArray(int size) {
                    return new RoommateEntity[size];
                }
            };
        }

        /**
         * The dynamic section has the same shape as the roommate section but holds DataEntityX
         * rows.
         */
        public static class DynamicEntity implements Parcelable {

            public String code;
            public int type;
            public List<DataEntityX> data;

            /**
             * One dynamic row of nine String fields. Every value uses writeString and readString
             * in declared order.
             */
            public static class DataEntityX implements Parcelable {

                public String cust_id;
                public String nest_id;
                public String diary_id;
                public String diary_content;
                public String nest_content;
                public String update_time;
                public String create_time;
                public String source_flag;
                public String img_url;

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * There is no int here, so the row is nine consecutive strings. Their order must
                 * match the constructor below.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.cust_id);
                    dest.writeString(this.nest_id);
                    dest.writeString(this.diary_id);
                    dest.writeString(this.diary_content);
                    dest.writeString(this.nest_content);
                    dest.writeString(this.update_time);
                    dest.writeString(this.create_time);
                    dest.writeString(this.source_flag);
                    dest.writeString(this.img_url);
                }

                public DataEntityX() {
                }

                /**
                 * Reads the nine strings back in the order written, cust_id first and img_url
                 * last.
                 */
                protected DataEntityX(Parcel in) {
                    this.cust_id = in.readString();
                    this.nest_id = in.readString();
                    this.diary_id = in.readString();
                    this.diary_content = in.readString();
                    this.nest_content = in.readString();
                    this.update_time = in.readString();
                    this.create_time = in.readString();
                    this.source_flag = in.readString();
                    this.img_url = in.readString();
                }

                public static final Parcelable.Creator<DataEntityX> CREATOR = new Parcelable.Creator<DataEntityX>() {
                    @Override
                    public DataEntityX createFromParcel(Parcel source) {
                        return new DataEntityX(source);
                    }

                    @Override
                    public DataEntityX[] newArray(int size) {
                        return new DataEntityX[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeInt(this.type);
                dest.writeTypedList(this.data);
            }

            public DynamicEntity() {
            }

            protected DynamicEntity(Parcel in) {
                this.code = in.readString();
                this.type = in.readInt();
                // Rebuilds the row list with DataEntityX.CREATOR. The creator passed here must be
                // the one for the row type that was written.
                this.data = in.createTypedArrayList(DataEntityX.CREATOR);
            }

            public static final Parcelable.Creator<DynamicEntity> CREATOR = new Parcelable.Creator<DynamicEntity>() {
                @Override
                public DynamicEntity createFromParcel(Parcel source) {
                    return new DynamicEntity(source);
                }

                @Override
                public DynamicEntity[] newArray(int size) {
                    return new DynamicEntity[size];
                }
            };
        }

        /**
         * The group section has the same shape again, with DataEntityXX rows that carry their own
         * nested tag list.
         */
        public static class GroupEntity implements Parcelable {

            public String code;
            public int type;
            public List<DataEntityXX> data;

            /**
             * One group row: six Strings, the int in_group_flag, then a list of HouseLable tags.
             */
            public static class DataEntityXX implements Parcelable {

                public String group_id;
                public String name;
                public String conv_id;
                public String profileimgurl;
                public String tag_ids;
                public String cust_num;
                /**
                 * The only int in the row. It is written seventh, after cust_num and before the
                 * tag list.
                 */
                public int in_group_flag;
                /**
                 * Parcelled last with writeTypedList, so the HouseLable read through
                 * HouseLable.CREATOR must consume exactly what its writeToParcel writes.
                 */
                public List<HouseLable> tags;

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The tag count and each tag are written inside this row, and the row itself sits
                 * inside the group list written by GroupEntity.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.group_id);
                    dest.writeString(this.name);
                    dest.writeString(this.conv_id);
                    dest.writeString(this.profileimgurl);
                    dest.writeString(this.tag_ids);
                    dest.writeString(this.cust_num);
                    dest.writeInt(this.in_group_flag);
                    dest.writeTypedList(this.tags);
                }

                public DataEntityXX() {
                }

                protected DataEntityXX(Parcel in) {
                    this.group_id = in.readString();
                    this.name = in.readString();
                    this.conv_id = in.readString();
                    this.profileimgurl = in.readString();
                    this.tag_ids = in.readString();
                    this.cust_num = in.readString();
                    this.in_group_flag = in.readInt();
                    // Reads the tag list through HouseLable.CREATOR. A null list comes back null
                    // and an empty list comes back empty.
                    this.tags = in.createTypedArrayList(HouseLable.CREATOR);
                }

                public static final Parcelable.Creator<DataEntityXX> CREATOR = new Parcelable.Creator<DataEntityXX>() {
                    @Override
                    public DataEntityXX createFromParcel(Parcel source) {
                        return new DataEntityXX(source);
                    }

                    @Override
                    public DataEntityXX[] newArray(int size) {
                        return new DataEntityXX[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeInt(this.type);
                dest.writeTypedList(this.data);
            }

            public GroupEntity() {
            }

            protected GroupEntity(Parcel in) {
                this.code = in.readString();
                this.type = in.readInt();
                this.data = in.createTypedArrayList(DataEntityXX.CREATOR);
            }

            public static final Parcelable.Creator<GroupEntity> CREATOR = new Parcelable.Creator<GroupEntity>() {
                @Override
                public GroupEntity createFromParcel(Parcel source) {
                    return new GroupEntity(source);
                }

                @Override
                public GroupEntity[] newArray(int size) {
                    return new GroupEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each section with writeParcelable, which records the class name before the
         * contents. A null section is written as a null marker, so one section can be absent
         * without shifting the others.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.roommate, flags);
            dest.writeParcelable(this.dynamic, flags);
            dest.writeParcelable(this.group, flags);
        }

        public DataEntityXXX() {
        }

        /**
         * Reads the sections in the same order: roommate, dynamic, group. Each class loader
         * resolves the recorded class name, and a null marker yields null.
         */
        protected DataEntityXXX(Parcel in) {
            this.roommate = in.readParcelable(RoommateEntity.class.getClassLoader());
            this.dynamic = in.readParcelable(DynamicEntity.class.getClassLoader());
            this.group = in.readParcelable(GroupEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataEntityXXX> CREATOR = new Parcelable.Creator<DataEntityXXX>() {
            @Override
            public DataEntityXXX createFromParcel(Parcel source) {
                return new DataEntityXXX(source);
            }

            @Override
            public DataEntityXXX[] newArray(int size) {
                return new DataEntityXXX[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then message, then the section holder. The Parcel constructor below reads the
     * same three in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public SearchRoommateResult() {
    }

    /**
     * Mirrors writeToParcel: an int, a string, then readParcelable for the holder, which yields
     * null when data was null.
     */
    protected SearchRoommateResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntityXXX.class.getClassLoader());
    }

    /**
     * The platform uses this creator to rebuild the whole search result. Every nested object is
     * rebuilt through the creators above.
     */
    public static final Parcelable.Creator<SearchRoommateResult> CREATOR = new Parcelable.Creator<SearchRoommateResult>() {
        @Override
        public SearchRoommateResult createFromParcel(Parcel source) {
            return new SearchRoommateResult(source);
        }

        @Override
        public SearchRoommateResult[] newArray(int size) {
            return new SearchRoommateResult[size];
        }
    };
}
