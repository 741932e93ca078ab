/*
 * Callback that receives a changed value as an untyped Object.
 */
package app.callbacks;

public
interface ValueCallback2 {
    void onValueChanged(Object value);
}
