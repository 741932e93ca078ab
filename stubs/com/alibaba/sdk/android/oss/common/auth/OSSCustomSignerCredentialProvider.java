// Part of the local replacement of Aliyun OSS's Android client: credentials held by the app, which
// signs each request's string-to-sign itself.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSCustomSignerCredentialProvider implements OSSCredentialProvider {
    /** The Authorization value for a request's string-to-sign ("OSS <key id>:<signature>"). */
    public abstract String signContent(String content);
}
