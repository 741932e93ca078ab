// Part of the local replacement of Aliyun OSS's Android client: what every answer carries (status,
// request id, and the stored object's key, URL and ETag).
package com.alibaba.sdk.android.oss.model;

public abstract class OSSResult {
    private int statusCode;
    private String requestId;
    private String bucketName;
    private String objectKey;
    private String location;
    private String eTag;

    /**
     * This stub's own way to fill a result; in the SDK, ETag is on PutObjectResult and location on
     * CompleteMultipartUploadResult.
     */
    public void setStored(int statusCode, String requestId, String bucketName, String objectKey,
            String location, String eTag) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.location = location;
        this.eTag = eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /** The object's URL. */
    public String getLocation() {
        return location;
    }

    public String getETag() {
        return eTag;
    }
}
