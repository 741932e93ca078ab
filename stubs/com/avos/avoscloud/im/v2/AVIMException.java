// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMException: a failed IM call.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
    public AVIMException(int code, String message) {
        super(code, message);
    }

    public AVIMException(Throwable cause) {
        super(cause);
    }

    /** The exception as an AVIMException (null stays null). */
    public static AVIMException wrapperAVException(Throwable e) {
        if (e == null) {
            return null;
        }
        if (e instanceof AVIMException) {
            return (AVIMException) e;
        }
        if (e instanceof AVException) {
            return new AVIMException(((AVException) e).getCode(), e.getMessage());
        }
        return new AVIMException(e);
    }
}
