/*
 * Photo upload result: width and height in PhotoSize, a type string and a canEdit flag.
 */
package com.braredex.norbeza.model;

public class UploadPhotoResult {

    public PhotoSize size;
    public String           type;
    public boolean          canEdit;

    public static class PhotoSize {
        public int width;
        public int height;
    }
}
