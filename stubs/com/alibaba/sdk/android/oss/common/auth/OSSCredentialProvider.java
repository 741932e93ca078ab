// Part of the local replacement of Aliyun OSS's Android client: where a client's credentials come
// from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
