// Stand-in for Google's android.support.v7.widget.CardView: the androidx.cardview stand-in under the support
// library's name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The real support CardView extends FrameLayout instead.
 */
public class CardView extends androidx.cardview.widget.CardView {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
