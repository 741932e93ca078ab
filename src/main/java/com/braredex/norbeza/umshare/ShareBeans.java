/*
 * Holds plain share fields, including an icon as raw bytes and flags for poster and promo sharing.
 */
package com.braredex.norbeza.umshare;

public class ShareBeans {
        public String title;
        public String des;
        public String path;
        public String thumbUrl;
        public byte[] iconByte;
        public String url;
        public boolean sharePoster;
        public boolean getPromo;
    }
