/*
 * Carries a live-room share response: status fields plus one DataBean with the house link,
 * picture, share link, title, description and an is_special flag. The top-level fields have plain
 * getters and setters. The nested bean has accessors only for house_url and picture, so its other
 * fields are read and written directly.
 */
package com.braredex.norbeza.model;

public class LiveRoomShareInforResult {

    public int             error_code;
    public String          message;
    public String          request_id;
    public DataBean        data;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is public, so the accessors below are an optional route to house_url and
     * picture, not the only access.
     */
    public static class DataBean {
        public String          house_id;
        public String          house_url;
        public String          picture;
        public String          live_share_url;
        public String          share_title;
        public String          share_desc;
        public int             is_special;

        public String getHouse_url() {
            return house_url;
        }

        public void setHouse_url(String house_url) {
            this.house_url = house_url;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
