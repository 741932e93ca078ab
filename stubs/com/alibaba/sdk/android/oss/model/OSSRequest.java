// Part of the local replacement of Aliyun OSS's Android client: what every upload names (bucket and
// object key) and where its bytes come from (in memory or a file path).
package com.alibaba.sdk.android.oss.model;

public abstract class OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final byte[] uploadData;
    private final String uploadFilePath;

    OSSRequest(String bucketName, String objectKey, byte[] uploadData, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadData = uploadData;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
