/*
 * Callback reporting three integer values and a View in one call.
 */
package app.callbacks;

import android.view.View;

public
interface PositionCallback {

    void onPositioned(int first, int second, int third, View view);
}
