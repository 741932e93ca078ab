/*
 * Lets code get a binding's root view through one interface; getRoot must not return null.
 */
package app.viewutil;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootHolder {
    @NonNull
    View getRoot();
}
