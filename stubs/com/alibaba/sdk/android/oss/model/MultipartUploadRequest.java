// Part of the local replacement of Aliyun OSS's Android client: an upload of a file in parts.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class MultipartUploadRequest extends OSSRequest {
    private long partSize = 256 * 1024L;
    private OSSProgressCallback<MultipartUploadRequest> progressCallback;

    public MultipartUploadRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, null, uploadFilePath);
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public long getPartSize() {
        return partSize;
    }

    public void setProgressCallback(OSSProgressCallback<MultipartUploadRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }

    public OSSProgressCallback<MultipartUploadRequest> getProgressCallback() {
        return progressCallback;
    }
}
