/*
 * Reports the outcome of publishing a video: either a result or a failure message.
 */
package com.evnora.callback;

import com.evnora.data.PublishVideoResult;

public interface PublishVideoCallback {
    void success(PublishVideoResult result);

    void fail(String msg);
}
