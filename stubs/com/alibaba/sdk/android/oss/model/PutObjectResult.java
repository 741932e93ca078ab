// Part of the local replacement of Aliyun OSS's Android client: the answer to a one-piece upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
