// Stand-in for Google's androidx.appcompat.widget.AppCompatAutoCompleteTextView: the framework
// AutoCompleteTextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AppCompatAutoCompleteTextView extends AutoCompleteTextView {

    public AppCompatAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes straight to the framework view; the library's constructor also wraps the context
        // for tinting and sets up tint helpers.
        super(context, attrs, defStyleAttr);
    }
}
