package model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.openinstall.sdk.b2_2;

/**
 * Error code and message of a failed request.
 */
public final class InstallError {
    /**
     * Unknown error
     */
    public static final int CODE_UNKNOWN = -1;
    /**
     * Timeout
     */
    public static final int CODE_TIMEOUT = -2;
    /**
     * Network error
     */
    public static final int CODE_NETWORK = -4;
    /**
     * Cancelled
     */
    public static final int CODE_CANCELLED = -8;
    /**
     * Missing permission
     */
    public static final int CODE_PERMISSION = -12;
    /**
     * Invalid parameter
     */
    public static final int CODE_INVALID_PARAM = -7;

    private int code;
    private String message;

    /**
     * Leaves code at 0, which matches none of the constants, and message null.
     */
    public InstallError() {
    }

    /**
     * Build Error
     *
     * @param code    Error code
     * @param message Error message
     */
    public InstallError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds an error from a result, appending the detail text when present.
     *
     * @return the error, or null for a null result
     */
    public static InstallError fromResult(b2_2.a_2 result) {
        // A null result yields null, so callers must check before use.
        if (result == null) {
            return null;
        }

        String message = result.j;
        if (!TextUtils.isEmpty(result.l)) {
            // The detail text is joined with a full-width colon, so "timeout" and "x" give
            // "timeout：x". A null result.j gives "null：x".
            message += "：" + result.l;
        }
        return new InstallError(result.i, message);
    }

    /**
     * Get error code
     *
     * @return error code
     */
    public int getCode() {
        return code;
    }

    /**
     * Obtain error message
     *
     * @return error message
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Whether the request can be retried.
     *
     * @return true for unknown, network and cancelled errors
     */
    public boolean isRetryable() {
        // Timeout, permission and invalid-parameter errors are not retryable.
        return getCode() == CODE_UNKNOWN
                || getCode() == CODE_NETWORK
                || getCode() == CODE_CANCELLED;
    }

    @Override
    public String toString() {
        return "Error {" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }
}
