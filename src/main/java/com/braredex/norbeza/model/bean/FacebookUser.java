/*
 * Holds a user's name and a picture whose data carries the image url, nested as picture.data.url.
 */
package com.braredex.norbeza.model.bean;

public class FacebookUser {

    public String name;
    public PictureEntity picture;

    public String getName() {
        return name;
    }

    public static class PictureEntity {

        public PictureData data;

        public static class PictureData {

            public String url;
        }
    }
}
