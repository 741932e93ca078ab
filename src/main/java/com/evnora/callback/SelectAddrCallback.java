/*
 * Reports a chosen location result, or a failure message if the selection fails.
 */
package com.evnora.callback;

import com.evnora.data.ShortVideoSelectLocationResult;

public interface SelectAddrCallback {
    void success(ShortVideoSelectLocationResult result);

    void fail(String msg);
}
