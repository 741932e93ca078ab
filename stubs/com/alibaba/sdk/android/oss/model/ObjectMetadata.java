// Part of the local replacement of Aliyun OSS's Android client: an object's metadata.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
