// Stand-in for Google's androidx.appcompat.widget.AppCompatTextView: the framework TextView, which
// on API 21+ already supports the tinting and styling the AppCompat one back-ports.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context) {
        this(context, null);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes straight to the framework TextView; the library's constructor also wraps the
        // context and sets up tint and text helpers.
        super(context, attrs, defStyleAttr);
    }
}
