// Stand-in for Google's androidx.core.widget.ContentLoadingProgressBar: a framework ProgressBar
// (the code only declares and finds it in layouts).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * This class lacks the library's delayed show() and hide() and acts as a plain ProgressBar.
 */
public class ContentLoadingProgressBar extends ProgressBar {

    public ContentLoadingProgressBar(Context context) {
        this(context, null);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
