/*
 * Callback pair reporting either success or an error with a message.
 */
package app.security;

public interface SecurityListener {
    void onSuccess();

    void onError(String message);
}
