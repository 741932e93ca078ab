// Stand-in for LeanCloud's com.avos.avoscloud.AVCallback: the answer to an asynchronous call, a
// result or an AVException.
package com.avos.avoscloud;

public abstract class AVCallback<T> {
    public void internalDone(T t, AVException e) {
        // Calls internalDone0 at once on the caller's thread; the library's AVCallback can post it
        // to Android's main thread.
        internalDone0(t, e);
    }

    public void internalDone(AVException e) {
        internalDone0(null, e);
    }

    protected abstract void internalDone0(T t, AVException e);
}
