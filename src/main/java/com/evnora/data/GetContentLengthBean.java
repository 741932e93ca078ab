/*
 * Maps a JSON reply whose data gives two integers, title and content, beside the usual error_code,
 * message and request_id envelope, filled by Gson through the @SerializedName keys.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetContentLengthBean {


    @SerializedName("error_code")
    public int    error_code;
    @SerializedName("message")
    public String message;
    @SerializedName("request_id")
    public String request_id;
    @SerializedName("data")
    public Data   data;

    /**
     * title and content are ints, not text, so an absent key reads as 0 and a non-numeric value
     * makes Gson fail the whole parse.
     */
    public static class Data {
        @SerializedName("title")
        public int title;
        @SerializedName("content")
        public int content;

        @Override
        public String toString() {
            return "Data{" +
                    "title=" + title +
                    ", content=" + content +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GetContentLengthBean{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }
}
