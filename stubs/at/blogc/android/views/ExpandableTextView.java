// Stand-in for Cliffus' ExpandableTextView at.blogc.android.views.ExpandableTextView: a TextView that
// shows its collapsed number of lines (its maxLines, e.g. android:maxLines) and can expand to all of
// its text and collapse back, animating its height between the two.
package at.blogc.android.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the library, this stub has no OnExpandListener support, so nothing is told when the view
 * expands or collapses.
 */
public class ExpandableTextView extends TextView {

    /**
     * Fixed in this stub, while the library reads the duration from an XML attribute, lets
     * setAnimationDuration change it and also takes interpolators.
     */
    private static final long ANIMATION_DURATION_MS = 750;

    private int collapsedMaxLines = -1;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands when collapsed, collapses when expanded. */
    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /** Shows all lines; false when already expanded or there is no line limit to lift. */
    public boolean expand() {
        if (expanded || getMaxLines() < 0 || getMaxLines() == Integer.MAX_VALUE) {
            return false;
        }
        collapsedMaxLines = getMaxLines();
        expanded = true;
        int startHeight = getHeight();
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(startHeight, getMeasuredHeight(), false);
        return true;
    }

    /** Back to the collapsed lines; false when already collapsed. */
    public boolean collapse() {
        if (!expanded || collapsedMaxLines < 0) {
            return false;
        }
        expanded = false;
        int startHeight = getHeight();
        setMaxLines(collapsedMaxLines);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int endHeight = getMeasuredHeight();
        setMaxLines(Integer.MAX_VALUE);
        animateHeight(startHeight, endHeight, true);
        return true;
    }

    private void animateHeight(int from, int to, final boolean collapsing) {
        if (animator != null) {
            animator.cancel();
        }
        if (getWidth() == 0 || from == to) {
            finish(collapsing);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
                if (animation.getAnimatedFraction() >= 1f) {
                    finish(collapsing);
                }
            }
        });
        animator.start();
    }

    private void finish(boolean collapsing) {
        if (collapsing) {
            setMaxLines(collapsedMaxLines);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
        animator = null;
    }
}
