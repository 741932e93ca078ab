// Part of the local replacement of Aliyun OSS's Android client: a one-piece upload.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * Unlike OSS's own PutObjectRequest, this stub keeps the metadata but has no getMetadata, so
 * nothing reads it back.
 */
public class PutObjectRequest extends OSSRequest {
    private ObjectMetadata metadata;
    private OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, byte[] uploadData) {
        super(bucketName, objectKey, uploadData, null);
    }

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, null, uploadFilePath);
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }

    public OSSProgressCallback<PutObjectRequest> getProgressCallback() {
        return progressCallback;
    }
}
