// Stand-in for JiaoZiVideoPlayer's cn.jzvd.JzvdStd: the standard player, a Jzvd with a cover image
// (shown until playback starts), a title and a retry bar.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JzvdStd extends Jzvd {

    public ImageView thumbImageView;
    public TextView titleTextView;
    /**
     * Stays empty and hidden in this stub, which has no error state; JzvdStd shows its retry bar
     * after a playback error.
     */
    public LinearLayout mRetryLayout;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.init(context);
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mRetryLayout = new LinearLayout(context);
        mRetryLayout.setVisibility(View.GONE);
        addView(mRetryLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        titleTextView.setText(title);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(View.GONE);
    }
}
