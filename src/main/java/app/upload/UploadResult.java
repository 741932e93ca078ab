/*
 * Outcome of one upload. HTTP results fill success, code and message, while failure records a
 * caught throwable, its message and its simple class name next to the caller's stage code.
 */
package app.upload;

public final class UploadResult {

    public boolean success;

    public int code;

    public String errorMessage;

    public String errorName;

    public Throwable throwable;

    public static UploadResult failure(int code, Throwable e) {
        UploadResult result = new UploadResult();
        // Callers pass negative stage codes, so success ends up false here; for example,
        // failure(-2, e) gives success false and code -2.
        result.success = code >= 200 && code < 300;
        result.code = code;
        result.errorMessage = e.getMessage();
        result.errorName = e.getClass().getSimpleName();
        result.throwable = e;
        return result;
    }

    @Override
    public final String toString() {
        return "UploadResult{" +
                "success=" + success +
                ", code=" + code +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorName='" + errorName + '\'' +
                ", throwable=" + throwable +
                '}';
    }

}
