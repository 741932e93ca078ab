/*
 * Maps the JSON reply that carries one live stream. Gson fills the common error_code, message and
 * request_id envelope and a data object holding the room's id, name, owner, type and status, plus
 * a PullUrl with m3u8, flv and rtmp addresses. Fields are public and unchecked, so data and
 * pull_url are null when their keys are absent.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetArticleFloatLiveBean {


    @SerializedName("error_code")
    public      int               error_code;
    @SerializedName("message")
    public      String            message;
    @SerializedName("request_id")
    public      String            request_id;
    @SerializedName("data")
    public      ArticleFloatLive  data;

    /**
     * Unlike the article detail, live_type and status are ints, so a missing key reads as 0 and
     * cannot be told from a sent 0.
     */
    public static class ArticleFloatLive {
        @SerializedName("live_id")
        public String live_id;     //直播id
        @SerializedName("pull_url")
        public PullUrl pull_url;  //拉流地址
        @SerializedName("live_type")
        public int     live_type;       //直播类型
        @SerializedName("status")
        public int     status;          //直播状态
        @SerializedName("live_name")
        public String  live_name;     //直播房间名
        @SerializedName("cust_id")
        public String  cust_id;       //用户id

        @Override
        public String toString() {
            return "ArticleFloatLive{" +
                    "live_id='" + live_id + '\'' +
                    ", pull_url=" + pull_url +
                    ", live_type=" + live_type +
                    ", status=" + status +
                    ", live_name='" + live_name + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    '}';
        }
    }

    /**
     * Each address is read from its own key and any may be null when absent; nothing here chooses
     * among them.
     */
    public static class PullUrl {
        @SerializedName("m3u8_url")
        public String m3u8_url;  //拉流地址
        @SerializedName("flv_url")
        public String flv_url;   //直播flv地址
        @SerializedName("rtmp_url")
        public String rtmp_url;   //直播流地址

        @Override
        public String toString() {
            return "PullUrl{" +
                    "m3u8_url='" + m3u8_url + '\'' +
                    ", flv_url='" + flv_url + '\'' +
                    ", rtmp_url='" + rtmp_url + '\'' +
                    '}';
        }
    }
    @Override
    public String toString() {
        return "GetArticleDetailBean{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }
}
