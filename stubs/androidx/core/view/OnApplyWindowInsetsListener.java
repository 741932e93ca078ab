// Stand-in for Google's androidx.core.view.OnApplyWindowInsetsListener: told of the insets a view
// is given, answers the insets left for its children.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
