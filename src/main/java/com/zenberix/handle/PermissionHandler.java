/*
 * Sets the contract for one permission type: checkPermission reports the current state as a
 * Result, and requestPermission starts the grant flow and calls the CompletionCallback when it
 * ends.
 */
package com.zenberix.handle;

import com.zenberix.PermissionRequest;

public abstract class PermissionHandler {

    public interface CompletionCallback {
        void onComplete();
    }

    public abstract Result checkPermission(PermissionRequest request, String permission);

    /**
     * 请求权限
     */
    public abstract void requestPermission(PermissionRequest request, String permission, CompletionCallback callback);

    /**
     * Each constant carries two flags, so callers can test IsResolve or IsFinalReject without
     * switching on the constant. Reject and FinalReject both have IsResolve false.
     */
    public enum Result {
        Resolve(true, false), // 授权
        Reject(false, false), // 不授权
        FinalReject(false, true); // 永久不授权

        public final boolean IsResolve;
        public final boolean IsFinalReject;

        Result(boolean resolve, boolean finalReject) {
            IsResolve = resolve;
            IsFinalReject = finalReject;
        }
    }

}
