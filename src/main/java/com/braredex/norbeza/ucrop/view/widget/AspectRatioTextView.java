/*
 * Displays an aspect ratio as a label and reports it as a width/height float, swapping the two
 * sides on request. The ratio comes from styled XML attributes at construction or later from an
 * AspectRatio model, and each path recomputes aspectRatio and the label the same way. While the
 * view is selected, the text takes the active color and onDraw adds a filled dot below it in that
 * color. setActiveColor recolors both the text and the dot.
 */
package com.braredex.norbeza.ucrop.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ucrop.model.AspectRatio;

import java.util.Locale;

/**
 * TextView showing an aspect ratio, with a dot drawn below the text while selected.
 */
public class AspectRatioTextView extends AppCompatTextView {

    /**
     * Width divided by height, or 0 when either side is 0; 0 also stops swapRatio from doing
     * anything.
     */
    private float aspectRatio;
    private float ratioWidth;
    private float ratioHeight;
    private String ratioText;
    private Paint dotPaint;
    /**
     * Multiplier on dotSize for how far above the reference point the dot's center sits.
     */
    private final float dotScale = 1.5f;
    private int dotSize;
    /**
     * Reused in onDraw so that each frame does not allocate a new Rect.
     */
    private final Rect clipRect = new Rect();

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // readAttributes recycles this array, so it must not be read after that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_AspectRatioTextView);
        readAttributes(a);
    }

    /**
     * Entries are matched in order, so the selected state takes the given color and the second
     * entry serves every other state with the widget color. The null check lets this run before
     * readAttributes has created the paint.
     */
    private void applyColor(@ColorInt int color) {
        if (dotPaint != null) {
            dotPaint.setColor(color);
        }
        int states[][] = {{android.R.attr.state_selected}, {0}};
        ColorStateList stateList = new ColorStateList(states,
                new int[]{color, ContextCompat.getColor(getContext(), R.color.ucrop_color_widget)});
        setTextColor(stateList);
    }

    private void readAttributes(@NonNull TypedArray attributes) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        ratioText = attributes.getString(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_title);
        ratioWidth = attributes.getFloat(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_x, 0);
        ratioHeight = attributes.getFloat(R.styleable.ucrop_AspectRatioTextView_ucrop_artv_ratio_y, 0);
        // A 0 on either side marks a free ratio; the else branch stores 0 so that no division by
        // zero happens.
        if (ratioWidth != 0 && ratioHeight != 0) {
            aspectRatio = ratioWidth / ratioHeight;
        } else {
            aspectRatio = 0;
        }

        dotSize = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_size_dot_scale_text_view);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);

        // Runs after both sides are read, because the fallback label is built from them.
        updateText();
        // Called after dotPaint exists, so the dot takes the active color too.
        applyColor(getResources().getColor(R.color.ucrop_color_widget_active));
        attributes.recycle();
    }

    /**
     * A non-empty title wins; otherwise the sides are cut to ints, so 16 and 9 give "16:9" and 3.5
     * and 2 give "3:2".
     */
    private void updateText() {
        if (!TextUtils.isEmpty(ratioText)) {
            setText(ratioText);
        } else {
            setText(String.format(Locale.US, "%d:%d", (int) ratioWidth, (int) ratioHeight));
        }
    }

    /**
     * For 16:9, aspectRatio goes from about 1.78 to 9 / 16 = 0.5625 and the fallback label becomes
     * "9:16".
     */
    private void swapRatio() {
        if (aspectRatio == 0) {
            return;
        }
        float oldWidth = ratioWidth;
        ratioWidth = ratioHeight;
        ratioHeight = oldWidth;
        aspectRatio = ratioWidth / ratioHeight;
    }

    /**
     * @param swap - to swap two dimensions if needed
     * @return - actual aspect ratio
     */
    public float getAspectRatio(boolean swap) {
        // The swap is stored in the fields, so each call with true flips the ratio again; a view
        // with a title keeps its label.
        if (swap) {
            swapRatio();
            updateText();
        }
        return aspectRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot has radius dotSize / 2, is centered on the clip width, and is raised by dotSize
        // * dotScale above y.
        if (isSelected()) {
            canvas.getClipBounds(clipRect);
            float x = (clipRect.right - clipRect.left) / 2f;
            float y = clipRect.bottom - clipRect.top / 2f;
            canvas.drawCircle(x, y - dotSize * dotScale, dotSize / 2f, dotPaint);
        }
    }

    public void setActiveColor(@ColorInt int color) {
        applyColor(color);
        // Redraws because the dot color lives in the paint, which does not trigger a redraw by
        // itself.
        invalidate();
    }

    /**
     * Uses the same rules as readAttributes, so an X or Y of 0 gives a free ratio of 0.
     */
    public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
        ratioText = aspectRatio.getAspectRatioTitle();
        ratioWidth = aspectRatio.getAspectRatioX();
        ratioHeight = aspectRatio.getAspectRatioY();
        if (ratioWidth != 0 && ratioHeight != 0) {
            this.aspectRatio = ratioWidth / ratioHeight;
        } else {
            this.aspectRatio = 0;
        }
        updateText();
    }
}
