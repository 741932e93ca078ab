// Stand-in for Google's androidx.viewbinding.ViewBinding: a generated binding gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
