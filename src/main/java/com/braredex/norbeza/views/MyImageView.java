/*
 * Draws state on top of the slot's image in a fixed order. super.onDraw paints the picture first.
 * An empty slot then gets a dashed frame with a plus, and the cover slot gets a dark strip with a
 * centred label along the bottom. An upload gets a dark overlay with the percentage, drawn last so
 * it covers the rest. setItemState and setProgress only store state and invalidate; one Paint is
 * reused, so each branch sets its own style and colour.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 房源图片格。One slot of the listing photo grid: the cover slot carries a "封面" badge, a slot
 * without a picture is drawn as a dashed box with a plus, and while its picture uploads it is
 * dimmed and shows the percentage done.
 */
public class MyImageView extends ImageView {

    private boolean isCover;
    /**
     * Defaults to true, so no empty-slot frame is drawn until setItemState says otherwise.
     */
    private boolean hasImage = true;
    /** Upload progress from 0 to 1, or -1 when not uploading. */
    private float progress = -1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param isCover  true for the listing's cover picture
     * @param hasImage false for an empty slot
     */
    public void setItemState(boolean isCover, boolean hasImage) {
        this.isCover = isCover;
        this.hasImage = hasImage;
        invalidate();
    }

    /** Shows upload progress; the overlay goes away once progress reaches total. */
    public void setProgress(long progress, long total) {
        // E.g. 30 of 120 gives 0.25; a finished upload, or a total of zero or less, gives -1 and
        // hides the overlay.
        this.progress = total <= 0 || progress >= total ? -1f : (float) progress / total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int w = getWidth();
        int h = getHeight();
        if (!hasImage) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.parseColor("#cccccc"));
            // 4dp dashes with 3dp gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
            // Inset by one stroke width (1dp) so the whole stroke stays inside the view.
            canvas.drawRect(density, density, w - density, h - density, paint);
            // Cleared so the plus lines are solid and later drawing is not dashed.
            paint.setPathEffect(null);
            // Each arm is a sixth of the shorter side, so a 120px slot gets a plus 40px across.
            float arm = Math.min(w, h) / 6f;
            canvas.drawLine(w / 2f - arm, h / 2f, w / 2f + arm, h / 2f, paint);
            canvas.drawLine(w / 2f, h / 2f - arm, w / 2f, h / 2f + arm, paint);
        }
        if (isCover) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#99000000"));
            float badgeHeight = 18 * density;
            canvas.drawRect(0, h - badgeHeight, w, h, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(11 * density);
            String text = "封面";
            canvas.drawText(text, (w - paint.measureText(text)) / 2f,
                    h - badgeHeight / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        if (progress >= 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#88000000"));
            // The dark part shrinks from the bottom up as progress grows: at 0.25 it covers the
            // top three quarters.
            canvas.drawRect(0, 0, w, h * (1f - progress), paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(13 * density);
            // Truncates, so 0.999 shows 99%.
            String text = (int) (progress * 100) + "%";
            canvas.drawText(text, (w - paint.measureText(text)) / 2f,
                    h / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
