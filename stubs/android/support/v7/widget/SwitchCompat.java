// Stand-in for Google's android.support.v7.widget.SwitchCompat: the two-state toggle, here the
// framework Switch (thumb and track, checked state, OnCheckedChangeListener).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Extends the framework Switch here, so instanceof Switch holds; the library's SwitchCompat
 * extends CompoundButton instead.
 */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
