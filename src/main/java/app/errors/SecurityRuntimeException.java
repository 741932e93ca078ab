/*
 * Deprecated unchecked exception carrying a message and, optionally, a wrapped cause.
 */
package app.errors;

@Deprecated
public class SecurityRuntimeException extends RuntimeException {

    public SecurityRuntimeException(String message) {
        super(message);
    }

    public SecurityRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
