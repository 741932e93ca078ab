// Stand-in for Google's androidx.appcompat.app.AlertDialog: a framework AlertDialog (the code only
// keeps one in a field).
package androidx.appcompat.app;

import android.content.Context;

/**
 * Extends the framework AlertDialog; the library's extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
