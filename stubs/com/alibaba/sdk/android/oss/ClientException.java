// Part of the local replacement of Aliyun OSS's Android client (com.alibaba.sdk.android.oss): a
// failure on this side (bad request, unreadable file, I/O).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
