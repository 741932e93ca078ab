/*
 * Draws a span of text as a colored rounded rectangle whose height is set by the caller instead of
 * by the font. getSize computes the span width and stores it in textWidth, and draw then reuses
 * that stored value, so getSize must run before draw.
 */
package com.braredex.norbeza.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 带圆角背景的span（可修改整体高度）
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int radius;
    private int textWidth;
    private int horizontalPadding = 10;
    private int height;

    public RoundBackgroundSpan(int backgroundColor, int textColor, int radius, int height) {
        this.backgroundColor = backgroundColor;
        this.radius = radius;
        this.textColor = textColor;
        this.height = height;
    }

    @Override
    public int getSize(@NonNull Paint paint,
                       CharSequence text,
                       int start,
                       int end,
                       Paint.FontMetricsInt fm) {
        // For example, text measuring 40px with radius 8 gives 40 + 16 - 10 = 46.
        textWidth = (int) (paint.measureText(text, start, end) + radius * 2) - horizontalPadding;
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        float textHeight = paint.descent() - paint.ascent();
        // The extra height above the font's own height; for example, a height of 60 with text 40px
        // tall gives 20.
        float developHeight = height - textHeight;

        // The top edge moves up by developHeight, so only the top grows. With textWidth 46, the
        // right edge is x + 36.
        RectF rect = new RectF(x, y + paint.ascent() - developHeight, x + textWidth - horizontalPadding, y + paint.descent());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        // The baseline rises by half the extra height (10 in the example above), and the text
        // starts at x + radius - 10, which is x - 2 for radius 8.
        canvas.drawText(text, start, end, x + radius - horizontalPadding, y - developHeight / 2, paint);
    }
}
