// Part of the local replacement of Aliyun OSS's Android client: told how many bytes of a request's
// object have been stored so far.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
