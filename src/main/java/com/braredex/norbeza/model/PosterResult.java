/*
 * Poster record: params holds title and qrcode; ref and type are plain strings.
 */
package com.braredex.norbeza.model;

public class PosterResult {
    public DataEntity params;
    public String        ref;
    public String        type;

    public class DataEntity {
        public String title;
        public String qrcode;
    }
}
