// Stand-in for Google's androidx.constraintlayout.widget.Barrier: a ConstraintLayout helper
// that takes no space and draws nothing (the plain ConstraintLayout here solves no constraints).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, not a ConstraintHelper, so it tracks no referenced views and positions
 * nothing.
 */
public class Barrier extends View {
    public Barrier(Context context) {
        this(context, null);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
