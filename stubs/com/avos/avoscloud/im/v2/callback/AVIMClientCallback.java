// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.callback.AVIMClientCallback: the client after
// open/close, or the failure.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMClientCallback extends AVCallback<AVIMClient> {
    public abstract void done(AVIMClient client, AVIMException e);

    @Override
    protected final void internalDone0(AVIMClient client, AVException e) {
        done(client, AVIMException.wrapperAVException(e));
    }
}
