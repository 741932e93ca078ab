// Part of the local replacement of Aliyun OSS's Android client (com.alibaba.sdk.android.oss): the
// client's settings. Only the number of uploads at once matters for the local store.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    /**
     * The timeouts and the retry count are stored but never read. The real client applies them to
     * its HTTP requests.
     */
    private int connectionTimeout = 60 * 1000;
    private int socketTimeout = 60 * 1000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
