/*
 * Per-type message counts: a list of DataEntity, each with a title, an int type, a total and a
 * long created_at. @Keep keeps the class from being removed during shrinking, and @SerializedName
 * pins each JSON key.
 */
package com.braredex.norbeza.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息类型数量结果类
 */
@Keep
public class OrderMsgNumResult {
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataEntity> data;

    /**
     * The list prints through List.toString, which calls DataEntity.toString on each element, so
     * the whole result appears on one line.
     */
    @Override
    public String toString() {
        return "OrderMsgNumResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public class DataEntity {
        @Expose(serialize = false, deserialize = false)
        public String adptnot; //本地字段,不参与序列化
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("total")
        public int total;

        @SerializedName("created_at")
        public long created_at;

        /**
         * adptnot is left out of the printed form.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "total=" + total +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", created_at=" + created_at +
                    '}';
        }
    }
}
