// Stand-in for ome450901's SimpleRatingBar (in the app's com.serviceratingbar form) BaseRatingBar: a
// row of five stars; a tap or a drag across it sets the rating to the touched star (whole stars),
// fills the stars up to it and tells the OnRatingChangeListener.
package com.serviceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // XML attributes reach only LinearLayout here. The star count, starting rating and star
        // drawables that SimpleRatingBar reads from its srb_ attributes are ignored, so every bar
        // starts at 0 with five framework stars.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(pad, pad, pad, pad);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        float clamped = Math.max(0, Math.min(NUM_STARS, Math.round(rating)));
        if (clamped == this.rating) {
            return;
        }
        this.rating = clamped;
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, clamped);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getWidth() > 0) {
                    float x = Math.max(0, Math.min(getWidth() - 1, event.getX()));
                    setRating((int) (x / getWidth() * NUM_STARS) + 1);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean filled = i < rating;
            ((ImageView) getChildAt(i)).setImageResource(filled
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            onStarShown(getChildAt(i), filled);
        }
    }

    /** Hook for subclasses when a star is drawn filled or empty. */
    protected void onStarShown(android.view.View star, boolean filled) {
    }
}
