/*
 * Reports upload progress as an integer, then either success with result parameters or failure.
 */
package com.evnora.callback;

import java.util.HashMap;

public interface UploadCallback {
    void success(HashMap<String, Object> params);

    void progress(int progress);

    void fail();
}
