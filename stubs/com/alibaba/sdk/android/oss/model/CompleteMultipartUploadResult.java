// Part of the local replacement of Aliyun OSS's Android client: the answer to an upload in parts.
package com.alibaba.sdk.android.oss.model;

public class CompleteMultipartUploadResult extends OSSResult {
}
